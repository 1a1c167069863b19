package app.wework;

public final class WeworkAutomation {
    public static int requestCodeCounter;
}
