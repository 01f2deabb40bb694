/*
 * Runs a reorder for one order number. It injects its client and preferences, sends the request,
 * accepts only a 201 response, and packs the returned basket and unavailable product ids into a
 * result Bundle under the EXTRA_ keys below. Every failure, including a bad status or a missing
 * basket, is logged and returned as an error result, so callers read either these extras or an
 * error.
 */
package com.renvalio.app.ops.net;

import android.os.Bundle;

import com.renvalio.app.JEBaseApplication;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.net.Basket;
import com.renvalio.app.net.JEServiceClient;
import com.renvalio.app.net.ReorderRequest;
import com.renvalio.app.net.ReorderResult;
import com.renvalio.logging.Logger;
import com.renvalio.utilities.formatting.Strings;
import com.renvalio.utilities.type.Arrays;
import com.robotoworks.mechanoid.net.Response;
import com.robotoworks.mechanoid.net.ServiceException;
import com.robotoworks.mechanoid.net.UnexpectedHttpStatusException;
import com.robotoworks.mechanoid.ops.OperationContext;
import com.robotoworks.mechanoid.ops.OperationResult;

import java.util.List;

import javax.inject.Inject;

public class ReorderOperation extends AbstractReorderOperation {

    /**
     * Keys under which the success Bundle is returned; callers read the result with these names.
     */
    public static final String EXTRA_RESTAURANT_CAN_REORDER = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_RESTAURANT_CAN_REORDER";
    public static final String EXTRA_UNAVAILABLE_PRODUCT_IDS = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_UNAVAILABLE_PRODUCT_IDS";
    public static final String EXTRA_BASKET_ID = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_BASKET_ID";
    public static final String EXTRA_MENU_GROUP_ID = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_MENU_GROUP_ID";
    public static final String EXTRA_SERVICE_TYPE = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_SERVICE_TYPE";
    public static final String EXTRA_AREA_ID = "com.renvalio.app.ops.net.ReorderOperation.EXTRA_AREA_ID";

    /**
     * Filled by the injection call in onExecute; the field is package-private so the generated
     * members injector in this package can assign it.
     */
    @Inject
    JEServiceClient mClient;

    @Inject
    RenvaLioPreferences mPreferences;

    /**
     * onExecute only ever passes true for restaurantCanReorder; the other values come straight
     * from the service's basket.
     */
    private Bundle buildResultBundle(boolean restaurantCanReorder, List<Long> unavailableProducts, Basket basket) {
        Bundle result = new Bundle();
        result.putBoolean(EXTRA_RESTAURANT_CAN_REORDER, restaurantCanReorder);
        result.putLongArray(EXTRA_UNAVAILABLE_PRODUCT_IDS, Arrays.toLongArray(unavailableProducts));
        result.putString(EXTRA_BASKET_ID, basket.getId());
        result.putLong(EXTRA_MENU_GROUP_ID, basket.getMenuId());
        result.putString(EXTRA_SERVICE_TYPE, basket.getServiceType().getValue());
        // The area id never goes in as null; see resolveAreaId for the fallback order.
        result.putString(EXTRA_AREA_ID, resolveAreaId(basket));

        return result;
    }

    private ReorderResult requestReorder(String orderNumber) throws ServiceException {
        ReorderRequest request = new ReorderRequest(orderNumber);
        Response<ReorderResult> response = mClient.reorder(request);
        // Only a 201 status is accepted before the body is parsed; the exception from the check
        // propagates to onExecute, which turns it into an error result.
        response.checkResponseCode(201);

        return response.parse();
    }

    /**
     * Chooses the basket's zip code first, then the stored active postcode, then an empty string.
     * Example: an empty zip code and a stored postcode return the postcode, while a null zip code
     * with no stored postcode returns "".
     */
    private String resolveAreaId(Basket basket) {
        if (!Strings.isNullOrEmpty(basket.getZipCode())) {
            return basket.getZipCode();
        }
        if (mPreferences.getActivePostcode() != null) {
            return mPreferences.getActivePostcode();
        }
        return "";
    }

    @Override
    protected OperationResult onExecute(OperationContext context, Args args) {
        JEBaseApplication application = JEBaseApplication.get(context.getApplicationContext());
        // Injection has to happen before requestReorder, because that method uses mClient and
        // resolveAreaId uses mPreferences.
        application.getApplicationComponent().inject(this);

        try {
            ReorderResult reorderResult = requestReorder(args.orderNumber);
            Basket basket = reorderResult.getBasket();
            Bundle result = buildResultBundle(true, reorderResult.getUnavailableProductIds(), basket);
            return OperationResult.ok(result);
        } catch (UnexpectedHttpStatusException e) {
            Logger.e(e);
            return OperationResult.error(e);
        } catch (Exception e) {
            Logger.e(e);
            return OperationResult.error(e);
        }
    }
}
