/*
 * Wraps the list of comment tags, which is null until set.
 */
package com.mivonia.JTClient.model.Response;

import java.io.Serializable;
import java.util.List;

public class RspCommentTagList implements Serializable {
  public List<RspCommentTag> tags;
}
