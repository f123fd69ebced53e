package oracle.lbs.mapcommon;

import java.awt.Color;

/**
 * Describes a small rendered sample of a style: its source, its size in pixels, its format and how
 * it is drawn.
 */
public class StyleImageRequest {
    
  /** Will point to the region where the themes are registered  */
  private String dataSource;
  /** Symbolic reference for the style or the theme name in case of geometry output */
  private String styleName;
  /** output format */
  private String format="png";
  /** Image size. Width in pixels */
  private int width=20;
  /** Image size. Height in pixels */
  private int height=20;
  /** transparent background flag */
  private boolean transparentBg=false;
  /** Background color for image output */
  private Color background=Color.white;
  /** Flag for anti-aliasing */
  boolean antiAlias=true;
  

  public void setDataSource(String dataSource) {
    this.dataSource = dataSource;
  }

  public String getDataSource() {
    return dataSource;
  }

  public void setStyleName(String styleName) {
    this.styleName = styleName;
  }

  public String getStyleName() {
    return styleName;
  }

  public void setFormat(String format) {
    this.format = format;
  }

  public String getFormat() {
    return format;
  }

  public void setW(int width) {
    this.width = width;
  }

  public int getW() {
    return width;
  }

  public void setH(int height) {
    this.height = height;
  }

  public int getH() {
    return height;
  }

  public void setTransparentBg(boolean transparentBg) {
    this.transparentBg = transparentBg;
  }

  public boolean isTransparentBg() {
    return transparentBg;
  }

  public void setBg(Color background) {
    this.background = background;
  }

  public Color getBg() {
    return background;
  }

  public void setAa(boolean antiAlias) {
    this.antiAlias = antiAlias;
  }

  public boolean isAa() {
    return antiAlias;
  }
}
