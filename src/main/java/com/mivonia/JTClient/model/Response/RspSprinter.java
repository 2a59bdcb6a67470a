/*
 * Holds a sprinter's ID, name, phone, rate and profile image plus thumbnail references, all as
 * strings.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspSprinter implements Serializable {
    public String sprinterID;
    public String name;
    public String phoneNumber;
    public String rate;
    public String profileImage;
    public String profileImageThumbnail;
}
