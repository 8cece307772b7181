package fenvirex.kpzg.uc;

// Wrapper for environment specific properties
public final class BuildConfig {
  public static final boolean DEBUG = true;
}
