/*
 * Holds one template string, null when the response does not set it.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;

public class RspQuestionTemplate implements Serializable {
  public String template;
}
