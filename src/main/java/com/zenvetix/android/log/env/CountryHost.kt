/*
 * Maps each country to its production gateway URL, with test and UAT URLs shared by all countries;
 * each host getter lets a system property replace the built-in value.
 */
package com.zenvetix.android.log.env

enum class CountryHost(
    private val pro: String,
    private val test: String = "http://test.gateway.example",
    private val uat: String = "https://uat.gateway.example",

) {
    CN(pro = "https://cn.gateway.example"),
    THA(pro = "https://th.gateway.example"),
    SA(pro = "https://sa.gateway.example"),
    SG(pro = "https://sg.gateway.example"),
    VN(pro = "https://vn.gateway.example"),
    MYS(pro = "https://my.gateway.example"),
    MX(pro = "https://mx.gateway.example"),
    BRA(pro = "https://br.gateway.example"),
    EG(pro = "https://eg.gateway.example"),
    IDN(pro = "https://id.gateway.example"),
    PHL(pro = "https://ph.gateway.example"),
    KHM(pro = "https://kh.gateway.example");

    /**
     * The property is read on every access, so setting jt.log.test.url at runtime changes the
     * result at once, and it applies to every country alike.
     */
    val testHost: String get() = System.getProperty("jt.log.test.url", test)

    val uatHost: String get() = System.getProperty("jt.log.uat.url", uat)

    val proHost: String get() = System.getProperty("jt.log.url", pro)
}
