package talvalix.util;

import javax.swing.text.StyledEditorKit;

/**
 * Editor kit of the theory question panes.
 */
public class MyEditorKit extends StyledEditorKit {
}
