/*
 * Stand-in for the ad SDK's custom ad style of the floating ad (not in the first commit; there is no ad service
 * here): no ad is ever loaded, so nothing is rendered.
 */
package unnamed

object CusStyleRenderFactory : CustomRenderFactory(null)
