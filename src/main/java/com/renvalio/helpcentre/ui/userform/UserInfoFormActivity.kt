/*
 * Hosts the user info form. It reads the title, message and form type from the launching intent,
 * shows them in a UserInfoFormFragment, and finishes at once when there is no intent.
 */
package com.renvalio.helpcentre.ui.userform

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.util.UiUtils

class UserInfoFormActivity : AppCompatActivity() {

    private fun showForm(title: String, message: String, type: FormType) {
        val fragment = UserInfoFormFragment.newInstance(title, message, type)

        supportFragmentManager.commit {
            replace(R.id.user_form_container, fragment, UserInfoFormFragment::class.java.name)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_info_form)
        UiUtils.setupHelpToolbar(this, R.string.title_activity_user_info_form)

        val intent = intent
        if (intent == null) {
            finish()
        } else {
            // A missing title or message becomes an empty string, but the type extra has no
            // default, so the launcher must supply a FormType or the cast fails.
            val title =
                intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_INFO_TITLE")
                    ?: ""
            val message =
                intent.getStringExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_MESSAGE")
                    ?: ""
            val type =
                intent.getSerializableExtra("com.renvalio.helpcentre.HelpCentreIntentCreator.EXTRA_TYPE") as FormType
            // On recreation the fragment manager restores the existing fragment, so a new one is
            // added only on first creation.
            if (savedInstanceState == null) {
                showForm(title, message, type)
            }
        }
    }
}
