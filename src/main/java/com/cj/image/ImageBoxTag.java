/*
 * Renders an image inside a centered paragraph with a colored border, followed by the tag's body
 * text. The container sets attributes through the setters, then doAfterBody captures the body and
 * doEndTag builds the HTML and writes it to the page. The width value sizes both the paragraph box
 * and the image. release restores every field to its initial default.
 */
package com.cj.image;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.BodyContent;
import javax.servlet.jsp.tagext.BodyTagSupport;

public class ImageBoxTag extends BodyTagSupport {

  private String src = null;
  private String color = "black";
  private String width = "125px";
  private String height = "125px";
  private String title = null;
  private String sBody = null;

  public void setSrc(String src) {
    this.src = src;
  }

  public String getSrc() {
    return src;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getTitle() {
    return title;
  }

  public void setWidth(String width) {
    this.width = width;
  }

  public String getWidth() {
    return width;
  }

  public void setHeight(String height) {
    this.height = height;
  }

  public String getHeight() {
    return height;
  }

  public void setColor(String color) {
    this.color = color;
  }

  public String getColor() {
    return color;
  }

  /**
   * Stores the evaluated body and clears the buffer, then returns SKIP_BODY so the body is
   * evaluated only once.
   */
  public int doAfterBody() throws JspException {
    BodyContent bodyContent = getBodyContent();

    if (bodyContent != null) {
      sBody = bodyContent.getString();
      bodyContent.clearBody();
    } else {
      sBody = "";
    }
    return SKIP_BODY;
  }

  public int doEndTag() throws JspException {
    StringBuffer buffer = new StringBuffer("");

    // An empty tag never reaches doAfterBody, so sBody is still null here and becomes empty text,
    // as a null title becomes an empty alt.
    if (sBody == null)
      sBody = "";

    if (title == null)
      title = "";

    buffer.append("<p style=\"text-align:center;padding:6px;");
    buffer.append("border:2px solid "+color);
    buffer.append(";width:"+width);
    buffer.append(";\">");
    buffer.append("<img src=\"" + src + "\" style=\"");
    // With default values, both the box and the image are 125px wide.
    buffer.append("width:" + width);
    buffer.append(";height:" + height);
    buffer.append(";\" alt=\"" + title + "\"/>");
    buffer.append(sBody);
    buffer.append("</p>");

    JspWriter out = pageContext.getOut();

    try {
      out.print(buffer.toString());
    } catch (IOException e) {
      throw new JspException("ImageBoxTag: could not save data");
    }

    // Only the body is reset after each use, so other attributes carry over until release.
    sBody = null;

    /* continue processing page */
    return EVAL_PAGE;
  }

  public void release() {
    dropData();
  }

  private void dropData() {
    src = null;
    color = "black";
    width = "125px";
    height = "125px";
    title = null;
    sBody = null;
  }

}
