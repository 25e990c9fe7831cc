/*
 * Outer class holding an empty inner HostConfig class.
 */
package unnamed

class NotificationHost {

    inner class HostConfig
}
