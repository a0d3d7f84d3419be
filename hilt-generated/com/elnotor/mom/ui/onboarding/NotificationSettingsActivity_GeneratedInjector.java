/*
 * Declares one method that takes a NotificationSettingsActivity and injects its dependencies.
 */
package com.elnotor.mom.ui.onboarding;

public interface NotificationSettingsActivity_GeneratedInjector {

    void injectNotificationSettingsActivity(NotificationSettingsActivity notificationSettingsActivity);
}
