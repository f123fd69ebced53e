package oracle.lbs.mapcommon;

import java.util.Hashtable;
import java.util.Properties;

/**
 * Holds the settings for one DP: its parameters, the columns joining DP rows to spatial rows, and
 * how the result is rendered.
 */
public class NsDpInfo {

  private String dpId;

  private Properties dpParams;

  private Hashtable contextObjects;

  private String[] renderableDPAttributes;

  private String joinColumnDP;

  private String joinColumnSpatial;

  private String joinMethod;

  /**
   * False by default, so join comparisons ignore case unless it is turned on.
   */
  private boolean caseSensitive = false;

  private String customRenderStyle;

  private String theme;
  
  /**
   * False by default, so only matched rows are shown unless it is turned on.
   */
  private boolean showUnmatched = false;
  
  private boolean processed = false;
  

  public NsDpInfo() {
  }

  /**
   * Theme to identify map layers 
   * @param theme
   */
  public void setTheme(String theme) {
    this.theme = theme;
  }

  public String getTheme() {
    return theme;
  }

  /**
   * The name of the DP, used as a key in the registry.
   * @param dpId
   */
  public void setDpId(String dpId) {
    this.dpId = dpId;
  }

  public String getDpId() {
    return dpId;
  }

  /**
   * dpParams is a container for all runtime parameters of the DP.  
   * @param dpParams
   */
  public void setDpParams(Properties dpParams) {
    // The caller's object is kept as is and not copied, so later changes the caller makes are seen
    // here.
    this.dpParams = dpParams;
  }

  public Properties getDpParams() {
    return dpParams;
  }

  public void setRenderableDPAttributes(String[] renderableDPAttributes) {
    // The caller's array is stored as is; changing it afterwards changes what this object returns.
    this.renderableDPAttributes = renderableDPAttributes;
  }

  public String[] getRenderableDPAttributes() {
    return renderableDPAttributes;
  }

  public void setJoinColumnDP(String joinColumnDP) {
    this.joinColumnDP = joinColumnDP;
  }

  public String getJoinColumnDP() {
    return joinColumnDP;
  }

  public void setJoinColumnSpatial(String joinColumnSpatial) {
    this.joinColumnSpatial = joinColumnSpatial;
  }

  public String getJoinColumnSpatial() {
    return joinColumnSpatial;
  }

  public void setJoinMethod(String joinMethod) {
    this.joinMethod = joinMethod;
  }

  public String getJoinMethod() {
    return joinMethod;
  }

  /**
   * Should be used to indicate, if string comparison for the join is done in 
   * case sensitive mode or not 
   * @param caseSensitive
   */
  public void setCaseSensitive(boolean caseSensitive) {
    this.caseSensitive = caseSensitive;
  }

  public boolean isCaseSensitive() {
    return caseSensitive;
  }

  /**
   * Optional. This is in case the default rendering for DP objects is not suitable. 
   * @param customRenderStyle
   */
  public void setCustomRenderStyle(String customRenderStyle) {
    this.customRenderStyle = customRenderStyle;
  }

  public String getCustomRenderStyle() {
    return customRenderStyle;
  }

  /** Clear shared context objects, if some already have been set.
   * @param contextObjects
   */
  public void setContextObjects(Hashtable contextObjects) {
    // The old table is emptied in place, so any other holder of that same table also sees it
    // empty. Passing in the table already held clears it, and it stays empty.
    if(this.contextObjects != null && this.contextObjects.size() > 0)
        this.contextObjects.clear(); 
    this.contextObjects = contextObjects;
  }

  public Hashtable getContextObjects() {
    return contextObjects;
  }

  /**
   * Indication if mismatches should be visualized.
   * @param showUnmatched
   */
  public void setShowUnmatched(boolean showUnmatched) {
    this.showUnmatched = showUnmatched;
  }

  public boolean isShowUnmatched() {
    return showUnmatched;
  }

  /**
   * Optional indication whether the data source has been pre-processed.
   * @param processed
   */
  public void setProcessed(boolean processed) {
    this.processed = processed;
  }

  public boolean isProcessed() {
    return processed;
  }
}
