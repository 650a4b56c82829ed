/*
 * Tests ImageBoxTag against a mocked PageContext and JspWriter, so the markup the tag prints can
 * be checked exactly. The constructor wires the writer in, and each test then drives the tag's
 * lifecycle calls. One test sets attributes, captures a body and ends the tag twice. The other
 * makes the writer fail.
 */
package com.cj.image;

import static org.junit.Assert.assertEquals;
import static org.mockito.Mockito.*;

import java.io.IOException;
import javax.servlet.jsp.*;
import javax.servlet.jsp.tagext.BodyContent;
import org.junit.Test;

public class ImageBoxTagTest {

  private final ImageBoxTag tag = new ImageBoxTag();
  private final PageContext page = mock(PageContext.class);
  private final JspWriter out = mock(JspWriter.class);

  /**
   * JUnit builds a new instance for each test, so every test gets a fresh tag and fresh mocks.
   */
  public ImageBoxTagTest() {
    when(page.getOut()).thenReturn(out);
    tag.setPageContext(page);
  }

  @Test
  public void drawsBoxAndKeepsAttributesOnReuse() throws Exception {
    tag.setSrc("cat.png");
    tag.setTitle("Cat");
    tag.setColor("red");
    tag.setWidth("200px");
    tag.setHeight("150px");
    BodyContent body = mock(BodyContent.class);
    when(body.getString()).thenReturn("A cat");
    tag.setBodyContent(body);
    // The body text reaches the output only through doAfterBody.
    tag.doAfterBody();
    assertEquals(ImageBoxTag.EVAL_PAGE, tag.doEndTag());
    verify(out).print("<p style=\"text-align:center;padding:6px;border:2px solid red;width:200px;\">"
        + "<img src=\"cat.png\" style=\"width:200px;height:150px;\" alt=\"Cat\"/>A cat</p>");
    // A second end with no new body shows that the text is dropped while the attributes stay.
    tag.doEndTag();
    verify(out).print("<p style=\"text-align:center;padding:6px;border:2px solid red;width:200px;\">"
        + "<img src=\"cat.png\" style=\"width:200px;height:150px;\" alt=\"Cat\"/></p>");
  }

  @Test(expected = JspException.class)
  public void writerFailureBecomesJspException() throws Exception {
    // Any print throws, so doEndTag must turn the IOException into a JspException.
    doThrow(new IOException()).when(out).print(anyString());
    tag.doEndTag();
  }
}
