package drawing.core;

/**
 * Drawing state that the draw view keeps and its listeners read.
 */
public class DrawState {
    /** Strokes drawn since the drawing was last cleared. */
    public static int pathCount;
}
