package cn.ralmevex.entranceguard.event;

/**
 * EventBus事件
 */
public enum EventConfig {
    // the splash restarts its countdown from the time it kept
    EXIT,
    // a banner page has come up
    SETBACK,
    // the home screen turns its background white
    HOME_BG_WHITE,
    // no banner ad: the ad page leaves the carousel
    FRESHAD,
    // the banner ad has rendered: the ad page joins the carousel
    ADDFRESH
}
