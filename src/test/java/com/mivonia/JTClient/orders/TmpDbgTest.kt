package com.mivonia.JTClient.orders

import com.therouter.router.RouteMapKt
import org.junit.Test

class TmpDbgTest : OrdersTest() {
    @Test
    fun dbg() {
        Thread.sleep(2000)
        println("DBG inited=" + RouteMapKt.getInitedRouteMap() + " item=" + RouteMapKt.matchRouteMap("http://route/path/orderDetails"))
        println("DBG assets=" + org.robolectric.RuntimeEnvironment.getApplication().assets.list("therouter")?.toList())
        println("DBG theRouter=" + com.therouter.TheRouter.isDebug)
    }
}
