package com.renvalio.helpcentre.util;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.renvalio.helpcentre.R;
import com.renvalio.helpcentre.model.consumerhelp.CheckedItemList;
import com.renvalio.helpcentre.model.consumerhelp.Item;

/**
 * The help screens' shared view helpers: their toolbar, dividers between buttons, and the items
 * picked in a selection step.
 */
public final class UiUtils {

    private UiUtils() {
    }

    /**
     * Makes the layout's toolbar the action bar, with an up button, keeping the activity's title.
     */
    public static void setupHelpToolbar(@NonNull AppCompatActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar != null) {
            activity.setSupportActionBar(toolbar);
        }
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    public static void setupHelpToolbar(@NonNull AppCompatActivity activity, @StringRes int title) {
        setupHelpToolbar(activity, activity.getString(title));
    }

    /**
     * A null title leaves the activity's own title.
     */
    public static void setupHelpToolbar(@NonNull AppCompatActivity activity, @Nullable String title) {
        setupHelpToolbar(activity);
        if (title != null) {
            activity.setTitle(title);
        }
    }

    /**
     * A divider line with grid_16 above and below it.
     */
    public static void addDivider(@NonNull ViewGroup parent) {
        addDivider(parent, parent.getResources().getDimensionPixelSize(R.dimen.grid_16));
    }

    /**
     * A divider line close against the views around it.
     */
    public static void addDividerNoMargin(@NonNull ViewGroup parent) {
        addDivider(parent, 0);
    }

    private static void addDivider(@NonNull ViewGroup parent, int margin) {
        Context context = parent.getContext();
        Resources resources = context.getResources();
        int thickness = resources.getDimensionPixelSize(R.dimen.divider_thickness);

        View divider = new View(context);
        divider.setMinimumHeight(thickness);
        divider.setBackgroundColor(ContextCompat.getColor(context, R.color.dividers_strokes_borders));

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, thickness);
        params.setMargins(0, margin, 0, margin);
        parent.addView(divider, params);
    }

    /**
     * Whether any item row of the container is checked.
     */
    public static boolean hasCheckedElements(@NonNull ViewGroup parent) {
        return !getCheckedElements(parent).getItems().isEmpty();
    }

    /**
     * The checked item rows of the container, each with the extra context typed for it.
     */
    @NonNull
    public static CheckedItemList getCheckedElements(@NonNull ViewGroup parent) {
        CheckedItemList checkedItems = new CheckedItemList();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View row = parent.getChildAt(i);
            if (row.getId() != R.id.checked_item_container) {
                continue;
            }
            CheckBox checkBox = row.findViewById(R.id.checked_item);
            if (checkBox != null && checkBox.isChecked() && checkBox.getTag() instanceof Item) {
                TextView additionalContext = row.findViewById(R.id.item_addtional_context_edit_text);
                String context = additionalContext != null && additionalContext.getText() != null
                        ? additionalContext.getText().toString() : null;
                Item item = (Item) checkBox.getTag();
                checkedItems.getItems().add(new CheckedItemList.CheckedItem(item.getId(),
                        context == null || context.isEmpty() ? null : context));
            }
        }
        return checkedItems;
    }
}
