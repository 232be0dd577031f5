package velraria.henshinbelt.krchalice;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
