package org.syvato.billing.model;

/**
 * The unit of a subscription's billing period, in the order PeriodParser counts them; MIXTURE is a
 * period that mixes units.
 */
public enum PeriodType {
    YEAR,
    MONTH,
    WEEK,
    DAY,
    MIXTURE
}
