/*
 * Holds two integer values for the pickup and dropoff services, each defaulting to 0.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RsqPickupDropoffService implements Serializable {
    public int pickupService;
    public int dropoffService;
}
