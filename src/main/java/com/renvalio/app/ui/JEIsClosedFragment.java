/*
 * Shows a header line and a secondary line of text, both taken from the hosting activity's Intent
 * extras. onCreate copies the two extras into string fields. bind then finds the two TextViews in
 * the given view and puts those strings into them, so the fields hold values only if onCreate has
 * already run. A missing extra comes back as null from getStringExtra and is passed straight to
 * setText.
 */
package com.renvalio.app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.renvalio.app.R;
import com.renvalio.app.ui.base.JEFragment;

public class JEIsClosedFragment extends JEFragment {
    private TextView headerTextView;
    private String headerText;

    private TextView subTextView;
    private String subText;

    // ==================================================
    // Private Methods
    // ==================================================

    private void loadExtras() {
        // The fragment reads the activity's Intent rather than its own arguments, so every host
        // activity must put both extras on the Intent that launched it.
        Intent intent = getActivity().getIntent();
        headerText = intent.getStringExtra("com.renvalio.app.extras.HEADER_TEXT");
        subText = intent.getStringExtra("com.renvalio.app.extras.SUB_TEXT");
    }

    // ==================================================
    // JEFragment Overrides
    // ==================================================

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_je_is_closed;
    }

    @Override
    protected void injectDependencies() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void bind(View view) {
        // The casts assume header_text and sub_text are TextViews in fragment_je_is_closed. If
        // either id were absent, findViewById would return null and the setText below would throw.
        headerTextView = (TextView) view.findViewById(R.id.header_text);
        subTextView = (TextView) view.findViewById(R.id.sub_text);

        headerTextView.setText(headerText);
        subTextView.setText(subText);
    }

    // ==================================================
    // Fragment Overrides
    // ==================================================

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, so the fragment is attached and getActivity() can return the
        // host.
        loadExtras();
    }


}
