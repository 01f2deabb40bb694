/*
 * Produces the account credit tile as a flow. It first emits a placeholder tile with a zero amount
 * and success status. For logged-in users it then emits the tile again, carrying either the
 * fetched credit or an error status. Failures go to an injectable error callback, which defaults
 * to Logger under a fixed tag.
 */
package rewards.accountcredit

import auth.AuthStateProvider
import config.AppConfiguration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import logging.Logger
import result.ResultWrapper
import rewards.AccountCreditError
import rewards.RewardsRepository
import tiles.AccountCreditTile
import tiles.TileStatus
import tiles.TileValue
import tiletype.TileType

class AccountCreditTileRepository(
    private val configuration: AppConfiguration,
    private val rewardsRepository: RewardsRepository,
    private val authStateProvider: AuthStateProvider,
    private val logError: (AccountCreditError) -> Unit
) {

    /**
     * Secondary constructor wires the error callback to Logger.e, so callers need not supply one.
     */
    constructor(
        configuration: AppConfiguration,
        rewardsRepository: RewardsRepository,
        authStateProvider: AuthStateProvider
    ) : this(
        configuration,
        rewardsRepository,
        authStateProvider,
        { error ->
            Logger.e(
                LOG_TAG,
                error.toString()
            )
        }
    )

    fun getTiles(): Flow<AccountCreditTile> = flow {
        val tileType = TileType.AccountCredit
        val staticAccountCreditTile = AccountCreditTile(
            tileType.id,
            TileStatus.Success,
            getAccountCreditUrl(configuration),
            tileType.position,
            TileValue.Amount(
                0.0
            )
        )
        emit(staticAccountCreditTile)

        // Logged-out users get only the placeholder tile, and the flow completes after that one
        // emission.
        if (authStateProvider.isLoggedIn()) {
            val operation = rewardsRepository.getAccountCredit()
            // On error the tile keeps the zero amount but switches to error status. On success the
            // fetched value replaces the amount, so a result of 12.5 gives TileValue.Amount(12.5).
            emit(
                staticAccountCreditTile.copy(
                    status = when (operation) {
                        is ResultWrapper.Error -> {
                            logError(operation.error)
                            TileStatus.Error
                        }

                        is ResultWrapper.Success -> TileStatus.Success
                    },
                    fee = when (operation) {
                        is ResultWrapper.Error -> staticAccountCreditTile.fee
                        is ResultWrapper.Success -> TileValue.Amount(operation.value)
                    }
                )
            )
        }
    }

    companion object {
        private const val LOG_TAG = "AccountCreditTileRepository"
    }
}
