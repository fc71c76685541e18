/*
 * Holds process-wide settings in one eagerly created object: the base URL that KSDRetrofitClient
 * reads when it is built, which defaults to localhost port 8080, and a battery temperature that
 * starts at 0.0.
 */
package com.kc.savingbattery.k.config;

public class AppConfig {
    private static final AppConfig instance = new AppConfig();

    private double batteryTem;
    private String baseUrl = "http://localhost:8080/";

    public static AppConfig getInstance() {
        return instance;
    }

    public double getBatteryTem() {
        return batteryTem;
    }

    public void setBatteryTem(double batteryTem) {
        this.batteryTem = batteryTem;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
