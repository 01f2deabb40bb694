package com.renvalio.configuration.flags.feature

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import com.renvalio.configuration.flags.FlagPreferencesFactory
import com.renvalio.configuration.ui.R
import com.renvalio.configuration.ui.databinding.ActivityFeatureFlagBinding

/**
 * Lets a developer override the local feature flags, either those of the country or the defaults
 * it does not override, as picked in the spinner. The debug screen passes the country and
 * environment in the extras "countryCode" and "environment".
 */
class FeatureFlagActivity : Activity() {

    private lateinit var binding: ActivityFeatureFlagBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeatureFlagBinding.inflate(layoutInflater)
        setContentView(binding.root)
        title = "${intent.getSerializableExtra("countryCode")} ${intent.getSerializableExtra("environment")}"

        binding.spinnerFeatureFlagFilter.adapter = ArrayAdapter.createFromResource(
            this, R.array.feature_flag_filters, android.R.layout.simple_spinner_dropdown_item
        )
        binding.spinnerFeatureFlagFilter.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                showFlags(FlagPreferencesFactory.Filter.values()[position])
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    @Suppress("DEPRECATION")
    private fun showFlags(filter: FlagPreferencesFactory.Filter) {
        fragmentManager.beginTransaction()
            .replace(R.id.fragment_layout, FeatureFlagFragment.newInstance(filter))
            .commit()
    }
}
