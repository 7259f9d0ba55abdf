/*
 * Groups the enums for ride, order, payment, withdrawal, message, cancellation, flow and rebate
 * states and categories used by the entity classes. Constant names are kept lower-case or
 * underscored exactly as written, because name() and valueOf() use them verbatim; renaming one
 * changes the text it produces and accepts.
 */
package com.norsaza.driver.mvp.model.entity;

public class EnumEntity {

    public enum ADLocation {
        startup,
        banner,
        index,
        other,
    }

    public enum ADCategory {
        webredirect,
        inappredirect,
        view,
    }
    public enum ADFaceTo {
        wxapp,
        driverapp,
        customerapp
    }

    /**
     * ordinal() and compareTo follow declaration order, so inserting a constant before started
     * shifts its ordinal from 5 to 6, and every later state shifts too.
     */
    public enum RideState {
        none,
        waiting,
        contracted,
        pickuping,
        inarea,
        started,
        ended,
        completed,
        marked,
        cancelled,
        forcecancelled
    }

    public enum OrderState {
        init,
        operated,
        done,
        cancelled,
        failed,
        rejected
    }

    public enum PayThrough {
        unknown,
        cash,
        online,
        wxapp,
        wechat,
        alipay,
        saving,
        jybwxapp,
        wallet,
        unionpay,
        recharge,
        wxpay,
        /**
         * wxpay and wx_pay are separate constants, so valueOf maps the two spellings to different
         * values.
         */
        wx_pay,
    }

    public enum PayType {
        fee,
        cancel,
    }

    /**
     * Uses the same names as OrderState but is a separate type, so OrderState.done never equals
     * WithdrawState.done.
     */
    public enum WithdrawState {
        init,
        operated,
        done,
        cancelled,
        failed,
        rejected
    }

    public enum RewardState {
        reward,
        redpack,
        rcmd,
        date
    }

    public enum CancelViolate {
        none,
        outarea,
        neverinarea,
        waitingtooshort,
        frequency,
        minute,
    }

    public enum CancelResponse {
        none, customer, driver
    }

    public enum MessageCategory {
        system,
        custom,
        withdraw,
        payment,
        reward,
        marketing,
        money,
        deduct,
        appointment,
        peak_order_reward,
        marketing_rebate,
        recommend_general_activation,
        recommend_combine_activation,
        recommend_combine_first_order,
        online_red_packet,
        ride_order,
        simple_call_ride_order,
        cancel_order
    }

    public enum RideCategory {
        realtime,
        appointment,
        simple,
        phone
    }

    /**
     * The calls a driver hears (ModeSettingPresenter sends these names): appointments too, or
     * realtime calls only.
     */
    public enum AcceptCallCategory {
        /**
         * RideAcceptOptionRequestEntity sends acceptCallCtg as a String, so that text should be
         * one of these names, such as "onlyRealtime", while DriverResponseEntity reads it back as
         * this enum.
         */
        all,
        onlyRealtime
    }

    public enum DriverWorkingState {
        inservice,
        offduty
    }

    public enum FlowCategory {
        order,
        customer_fine,
        promotion,
        promotion_first_order,
        online_order_reward,
        h5_order,
        redpack,
        rebate,
        scan_ride_order,
        withdraw,
        admin_deduction,
        simple_call_ride_order
    }

    public enum FlowInOut {
        income,
        outcome
    }

    public enum RebateEvent {
        recommend_customer,
        driver_taxi,
        driver_get_praise
    }

    /**
     * This enum and the three after it declare no constants: values() returns an empty array, and
     * valueOf throws IllegalArgumentException for every name.
     */
    public enum MessageLinkCategory {
    }

    public enum RewardTrigger {
    }

    public enum ShareCategory {
    }

    public enum ThresholdCategory {
    }
}
