/*
 * Wraps the SOAP body of the payees reply and declares the soap and ns2 to ns6 namespace prefixes
 * the response may carry.
 */
package com.ixbedor.mobile30.feature.payees.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList

@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
    Namespace(reference = "http://claim.mobile.webservice.cc.com/", prefix = "ns2"),
    Namespace(reference = "http://mulitclaim.mobile.webservice.cc.com/", prefix = "ns6"),
    Namespace(reference = "http://mobile.webservice.cc.com/", prefix = "ns5"),
    Namespace(reference = "http://claimdocuments.mobile.webservice.cc.com/", prefix = "ns4"),
    Namespace(reference = "http://eligibleaccount.mobile.webservice.cc.com/", prefix = "ns3")
)
data class PayeesResponse (
    @field:Element(name = "Body")
    var body: PayeesResponseBody? = null
)
