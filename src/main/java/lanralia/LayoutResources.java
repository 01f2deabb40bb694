/*
 * Holds one non-final int identifier for activity_lanralia.
 */
package lanralia;

public final class LayoutResources {
  public static int activity_lanralia = 2131558444;
}
