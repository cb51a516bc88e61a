// Stand-in for ServiceZone of the QuickBlox SDK (com.quickblox.core), written from the app's callers:
// the zone that custom endpoints belong to.
package com.quickblox.core;

public enum ServiceZone {
    /**
     * Only PRODUCTION in this stub; the SDK's enum also has AUTOMATIC and DEVELOPMENT zones.
     */
    PRODUCTION
}
