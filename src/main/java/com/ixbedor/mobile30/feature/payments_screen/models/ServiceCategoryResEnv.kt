/*
 * Serves as the root of the SOAP reply for the service-type call, read by walking Envelope, then
 * Body, then serviceTypeResponse, with each step nullable.
 */
package com.ixbedor.mobile30.feature.payments_screen.models

import org.simpleframework.xml.Element
import org.simpleframework.xml.Namespace
import org.simpleframework.xml.NamespaceList
import org.simpleframework.xml.Root

/**
 * Non-strict, so a Header or unknown elements are skipped; the NamespaceList declares the soap
 * prefix plus five ns-prefixed namespaces on the root element.
 */
@Root(name = "Envelope", strict = false)
@Namespace(prefix = "soap", reference = "http://schemas.xmlsoap.org/soap/envelope/")
@NamespaceList(
    Namespace(reference = "http://schemas.xmlsoap.org/soap/envelope/", prefix = "soap"),
    Namespace(reference = "http://claim.mobile.webservice.cc.com/", prefix = "ns2"),
    Namespace(reference = "http://mulitclaim.mobile.webservice.cc.com/", prefix = "ns6"),
    Namespace(reference = "http://mobile.webservice.cc.com/", prefix = "ns5"),
    Namespace(reference = "http://claimdocuments.mobile.webservice.cc.com/", prefix = "ns4"),
    Namespace(reference = "http://eligibleaccount.mobile.webservice.cc.com/", prefix = "ns3")
) data class ServiceCategoryResEnv(
    @field:Element(name = "Body", required = false)
    var body: ServiceCategoryReBody? = null
)
