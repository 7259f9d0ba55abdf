/*
 * Groups the wrapper shapes the server puts around payloads. Each inner class names the field
 * under which the real entity arrives, so parsing goes through the wrapper and then reads that
 * field.
 */
package com.norsaza.driver.mvp.model.entity;

import java.util.List;

/**
 * 服务器返回的外层数据结构
 */
public class SBOuter {
    public class AppointRideSBOuter {
        public AppointRide appointment;
    }

    /**
     * Two levels of wrapping, so the appointment sits at ride.appointment.
     */
    public class AppointRideSBOuterSBOuter {
        public AppointRideSBOuter ride;
    }

    public class RideListSBOuter {
        public ResponseEntity.RideListResponseEntityV2 page;
    }

    public class RideListRebuild {
        public List<ResponseEntity.RideListItem> rideList;
    }

    public class SimpleRideSBOuter {
        public Ride simple;
        public Ride phone;
    }

    /**
     * Separate fields for an appointment ride and a realtime ride.
     */
    public class RideSBOuter {
        public Ride appointment;
        public Ride realtime;
    }

    public class ShowRideRideSBOuter {
        public Ride ride;
    }

    public class CancelRuleSBOuter {
        public Cancel rule;
    }

    public class ShareSBOuter {
        public Share webPageConfig;
    }

    public class JsonSBOuter {
        public RoleSBOuter json;
    }

    public class RoleSBOuter {
        public LevelSBOuter customer;
        public LevelSBOuter driver;
    }

    /**
     * One level right entry per key, level0 through level3, reached through customer or driver in
     * RoleSBOuter.
     */
    public class LevelSBOuter {
        public OtherEntity.LevelRightInfo level0;
        public OtherEntity.LevelRightInfo level1;
        public OtherEntity.LevelRightInfo level2;
        public OtherEntity.LevelRightInfo level3;
    }

    public class CarouselAdSBOuter {
        public List<ResponseEntity.AdResponseEntity> advertiseList;
    }

    public class RebateRuleSBOuter {
        public List<ResponseEntity.RebateRule> rules;
    }
}
