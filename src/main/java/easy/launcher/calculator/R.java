package easy.launcher.calculator;

public final class R {
    private R() {}
}
