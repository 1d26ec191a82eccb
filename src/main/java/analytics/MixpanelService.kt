package analytics

/** The Mixpanel analytics service, which also serves as the app's DeviceInfo. */
interface MixpanelService : Analytics, DeviceInfo
