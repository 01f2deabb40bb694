package com.renvalio.app.data.mapper;

import com.renvalio.api.data.restaurant.DeliveryChargeBand;

import java.util.List;

/**
 * Finds the lowest and highest delivery charge over a restaurant's bands, counting each band's
 * charge below its threshold where there is one. With no bands both are 0.
 */
class DeliveryChargeCalculator {

    private final List<DeliveryChargeBand> bands;
    private double minimumDeliveryCharge;
    private double maximumDeliveryCharge;

    DeliveryChargeCalculator(List<DeliveryChargeBand> bands) {
        this.bands = bands;
    }

    void calculate() {
        minimumDeliveryCharge = 0;
        maximumDeliveryCharge = 0;
        if (bands == null || bands.isEmpty()) {
            return;
        }
        minimumDeliveryCharge = Double.MAX_VALUE;
        for (DeliveryChargeBand band : bands) {
            include(band.getDeliveryCharge());
            if (band.getDeliveryChargeBelowThreshold() != null) {
                include(band.getDeliveryChargeBelowThreshold());
            }
        }
    }

    private void include(double charge) {
        minimumDeliveryCharge = Math.min(minimumDeliveryCharge, charge);
        maximumDeliveryCharge = Math.max(maximumDeliveryCharge, charge);
    }

    double getMinimumDeliveryCharge() {
        return minimumDeliveryCharge;
    }

    double getMaximumDeliveryCharge() {
        return maximumDeliveryCharge;
    }
}
