/*
 * Serializable wrapper for a bills list of RspOrderTrack; the list starts null.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.ArrayList;

public class RspOrderTracks implements Serializable {
  public ArrayList<RspOrderTrack> bills;
}
