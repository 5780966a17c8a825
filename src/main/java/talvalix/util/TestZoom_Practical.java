package talvalix.util;

/**
 * The image window of the practical questions; it shows images as TestZoom does.
 */
public class TestZoom_Practical extends TestZoom {
}
