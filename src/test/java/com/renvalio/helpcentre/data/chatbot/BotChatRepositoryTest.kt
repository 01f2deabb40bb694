/*
 * Plain JUnit tests of BotChatRepository against LocalBackend, with a reflection proxy as its
 * HelpCentreConfiguration. setUp builds the repository from a remote source over BotApiHolder and
 * a memory source. It then opens a conversation and stores its id and token on the repository
 * before any test sends. tearDown calls BotChatRepository.reset after each test, before the next
 * setUp calls get again. One test follows a new chat to its greeting and a question to its answer;
 * the other drops a fetched batch and gets it back.
 */
package com.renvalio.helpcentre.data.chatbot

import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.helpcentre.config.HelpCentreConfig
import com.renvalio.helpcentre.data.chatbot.source.memory.BotChatMemorySource
import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.bot.ChannelAccount
import com.renvalio.helpcentre.model.bot.Message
import com.renvalio.helpcentre.model.bot.NewChatMessage
import com.renvalio.helpcentre.network.BotApiHolder
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import java.lang.reflect.Proxy

/**
 * The support bot's conversation over Direct Line, answered by the backend stand-in from its
 * help articles.
 */
class BotChatRepositoryTest {

    /** The help centre configuration of a UK app pointed at the LOCAL environment. */
    private val configuration = Proxy.newProxyInstance(
        HelpCentreConfiguration::class.java.classLoader, arrayOf(HelpCentreConfiguration::class.java)
    ) { _, method, _ ->
        if (method.name == "getCurrentNetworkConfig") {
            // Only getCurrentNetworkConfig is answered, with the UK entry for Environment.LOCAL;
            // every other method of the proxy returns null.
            HelpCentreConfig.countryConfigurations.getValue(CountryCode.UK).networkConfig[Environment.LOCAL]
        } else null
    } as HelpCentreConfiguration

    private lateinit var repository: BotChatRepository

    @Before
    fun setUp() {
        LocalBackend.ensureStarted()
        val botApiHolder = BotApiHolder(OkHttpClient(), configuration)
        repository = BotChatRepository.get(
            BotChatRemoteSource.get(botApiHolder, botApiHolder.default),
            BotChatMemorySource.get()
        )
        // blockingFirst waits for the first conversation emitted. Its id and token must be set
        // before sendEvent or sendMessage below.
        val conversation = repository.conversation.blockingFirst()
        repository.setBotConversationId(conversation.conversationId)
        repository.setToken(conversation.token)
    }

    @After
    fun tearDown() {
        BotChatRepository.reset()
    }

    @Test
    fun newChatIsGreetedWithTopicsAndAQuestionGetsItsArticle() {
        // The new-chat event makes the greeting the next batch: one activity with one attachment,
        // whose buttons carry the topic titles.
        repository.sendEvent(NewChatMessage(repository.botConversationId)).blockingFirst()
        val greeting = repository.newMessages.blockingFirst().activities!!
        val topics = greeting.single().attachments!!.single().content.buttons!!.map { it.title }
        assertTrue(topics.contains("Where is my order?"))

        repository.sendMessage(Message(ChannelAccount("consumer-1", "Sam"), "where is my order", "message")).blockingFirst()
        val answer = repository.newMessages.blockingFirst().activities!!

        // The consumer's own message is held already, so only the bot's answer is new.
        assertEquals(1, answer.size)
        assertTrue(answer[0].text!!.startsWith("Where is my order?"))
        // Three held locally, traced in order: the greeting, the consumer's question and the bot's
        // answer.
        assertEquals(3, repository.localMessages.blockingFirst().activities!!.size)
    }

    @Test
    fun removedBatchIsFetchedAgain() {
        // No new-chat event here; the message goes straight into the conversation opened in setUp.
        repository.sendMessage(Message(ChannelAccount("consumer-1", "Sam"), "I want an agent", "message")).blockingFirst()
        val batch = repository.newMessages.blockingFirst().activities!!
        assertEquals("BOT_HANDOVER_TO_AGENT", batch.single().channelData!!.action)

        // As after an unauthorized answer: the batch is dropped so it comes again once the token
        // is refreshed.
        repository.removeMessages(batch)

        // The same id comes back after removal, so removeMessages makes newMessages return the
        // batch instead of treating it as already seen.
        assertEquals(batch.single().id, repository.newMessages.blockingFirst().activities!!.single().id)
    }
}
