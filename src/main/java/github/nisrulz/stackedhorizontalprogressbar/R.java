package github.nisrulz.stackedhorizontalprogressbar;

public final class R {

  private R() {
  }

  public static final class color {

    private color() {
    }

    public static int colorAccent = 2131099758;
    public static int colorPrimary = 2131099761;
    public static int colorPrimaryDark = 2131099762;
    public static int shpbr_background = 2131100629;
    public static int shpbr_primary_progress = 2131100630;
    public static int shpbr_secondary_progress = 2131100631;
  }

  public static final class drawable {
    private drawable() {
    }

    public static int stacked_horizontal_progress = 2131231651;
  }
}
