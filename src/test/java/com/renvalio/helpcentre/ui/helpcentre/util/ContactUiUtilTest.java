/*
 * Robolectric tests of ContactUiUtil.getContactText, which maps a set of Flag values to one of the
 * app's contact strings. The expected text is read from the same Resources the method is given.
 * The configuration is a proxy that returns null for every method.
 */
package com.renvalio.helpcentre.ui.helpcentre.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil.Flag;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.EnumSet;

/**
 * The help centre's contact text, chosen from the contact buttons it shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUiUtilTest {

    // Only today's opening time is read on these branches, and its value is not used.
    private final HelpCentreConfiguration configuration = (HelpCentreConfiguration) Proxy.newProxyInstance(
            HelpCentreConfiguration.class.getClassLoader(),
            new Class<?>[]{HelpCentreConfiguration.class},
            (proxy, method, args) -> null);

    /**
     * The test application's resources, used both as input and to read the expected strings.
     */
    private final Resources resources = RuntimeEnvironment.getApplication().getResources();

    @Test
    public void emailBesidePhoneStillReadsAsCallOnly() {
        String text = ContactUiUtil.INSTANCE.getContactText(
                EnumSet.of(Flag.TELEPHONY, Flag.EMAIL), resources, configuration);

        // TELEPHONY with EMAIL gives the call-only string, so EMAIL does not change the text while
        // TELEPHONY is present.
        assertEquals(resources.getString(R.string.help_centre_contact_text_call_only), text);
    }

    @Test
    public void phoneAndBotTakeTheirOwnTextBeforePhoneOnly() {
        String text = ContactUiUtil.INSTANCE.getContactText(
                EnumSet.of(Flag.TELEPHONY, Flag.BOT), resources, configuration);

        // TELEPHONY with BOT gives its own call-and-bot string rather than the call-only one.
        assertEquals(resources.getString(R.string.help_centre_contact_text_call_bot), text);
    }
}
