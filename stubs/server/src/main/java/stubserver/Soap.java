// Stand-in for the plan's backend (a stub for testing the app, not the real service): its SOAP
// endpoints. Any envelope is accepted and its fields are found by element local name; answers take
// the shapes of the app's Simple XML models (CardValidate*, HisdLogin*, PersonalInfo*, Payees*,
// ServiceCategory*, AddPayee*).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.function.Supplier;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

final class Soap {
    private static final String CLAIM = "http://claim.mobile.webservice.cc.com/";
    private final Store store;

    Soap(Store store) { this.store = store; }

    /** The answer envelope, or null when the path names no operation; IllegalArgumentException for unreadable XML. */
    String handle(String path, byte[] body) {
        Document doc;
        try {
            doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new IllegalArgumentException("Malformed SOAP envelope: " + e.getMessage());
        }
        JsonObject q = Store.o("sessionId", text(doc, "sessionId"), "jobId", or(text(doc, "cycEmployeeId"), text(doc, "employeeId")));
        if (path.endsWith("/mobile/login"))
            return env("http://security.mobile.webservice.cc.com/", "hsidLoginResponse", xml("item", store.biometric(or(text(doc, "touchIdToken"), text(doc, "token")))));
        String op, ns = CLAIM;
        Supplier<String> answer;
        Element payee = find(doc, "payeeRequest");
        if (path.endsWith("/validate/card")) {
            op = "cardValidationResponse";
            ns = "http://employer.mobile.webservice.cc.com/";
            answer = () -> el("cardValid", String.valueOf(store.validateCard(q, text(doc, "cardNumber"))));
        } else if (path.endsWith("/mobile/profile")) {
            op = "profileUpdateResponse";
            ns = "http://profile.employee.mobile.webservice.cc.com/";
            answer = () -> children(store.profile(q, text(doc, "email"), text(doc, "mobileNumber")));
        } else if (!path.endsWith("/mobile/claims")) {
            return null;
        } else if (find(doc, "prefillRequest") != null) {
            op = "prefillResponse";
            answer = () -> children(store.prefill(q));
        } else if (find(doc, "serviceTypeRequest") != null) {
            op = "serviceTypeResponse";
            answer = () -> store.serviceTypes(q, text(doc, "dateOfService")).stream().map(t -> xml("serviceTypes", Store.pub(t))).reduce("", String::concat);
        } else if (payee != null) {
            op = "payeeResponse";
            JsonObject p = new JsonObject();
            NodeList nl = payee.getChildNodes();
            for (int i = 0; i < nl.getLength(); i++)
                if (nl.item(i).getNodeType() == Node.ELEMENT_NODE) p.addProperty(local((Element) nl.item(i)), nl.item(i).getTextContent().trim());
            answer = () -> el("payeeId", store.addPayee(q, p));
        } else {
            return null;
        }
        try {
            return env(ns, op, answer.get() + status(Store.OK, null));
        } catch (Store.Fail f) {
            return env(ns, op, status(f.status, f.getMessage()));
        }
    }

    static String fault(String msg) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><soap:Fault>"
                + "<faultcode>soap:Client</faultcode>" + el("faultstring", msg) + "</soap:Fault></soap:Body></soap:Envelope>";
    }
    static String env(String ns, String op, String inner) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\"><soap:Body><ns2:"
                + op + " xmlns:ns2=\"" + ns + "\">" + inner + "</ns2:" + op + "></soap:Body></soap:Envelope>";
    }
    static String status(String s, String msg) { return "<status>" + el("webSuccessFail", s) + "</status>" + el("failMessage", msg); }
    static String el(String name, String v) {
        return v == null ? "" : "<" + name + ">" + v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }
    /** JSON to XML: objects nest, arrays repeat their element (Simple XML's inline lists; plain strings go in <string>). */
    static String xml(String name, JsonElement v) {
        if (v == null || v.isJsonNull()) return "";
        if (v.isJsonArray()) {
            StringBuilder b = new StringBuilder();
            for (JsonElement x : v.getAsJsonArray()) b.append(xml(x.isJsonPrimitive() ? "string" : name, x));
            return b.toString();
        }
        return v.isJsonObject() ? "<" + name + ">" + children(v.getAsJsonObject()) + "</" + name + ">" : el(name, v.getAsString());
    }
    static String children(JsonObject o) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (!e.getKey().startsWith("_")) b.append(xml(e.getKey(), e.getValue()));
        return b.toString();
    }
    static String local(Element e) { return e.getTagName().substring(e.getTagName().indexOf(':') + 1); }
    static Element find(Document d, String local) {
        NodeList nl = d.getElementsByTagName("*");
        for (int i = 0; i < nl.getLength(); i++) if (local((Element) nl.item(i)).equals(local)) return (Element) nl.item(i);
        return null;
    }
    static String text(Document d, String local) {
        Element e = find(d, local);
        return e == null ? null : e.getTextContent().trim();
    }
    static String or(String a, String b) { return a == null || a.isEmpty() ? b : a; }
}
