/*
 * Declares no fields or methods, so an instance carries no data of its own.
 */
package com.mivonia.JTClient.network;

public class NoBodyResponseEntity {
}
