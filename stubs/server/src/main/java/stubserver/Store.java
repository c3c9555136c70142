// Stand-in for the plan's backend (a stub for testing the app, not the real service): the
// in-memory data the stub server seeds at each start, and the work behind its JSON endpoints.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.text.NumberFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.stream.Collectors;

final class Store {
    // Values of webSuccessFail / resultStatus that the app compares against its status strings.
    static final String OK = "SUCCESS", FAIL = "FAIL", ACTION = "ACTION_REQUIRED";
    // loginStatus / isOptumBankEligible values: they must equal the app's string resources of
    // the same names (O1 and s1 on a granted sign-in, Q0 and x4 on a refused one).
    static final String LOGIN_OK = "O1", LOGIN_REFUSED = "Q0", ELIGIBLE = "s1", NOT_ELIGIBLE = "x4";
    static final Gson GSON = new Gson();
    static final DateTimeFormatter US = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final int INACTIVE = -1, ACTIVATED = 2963, LOST = 2952, DELETED = 2962;
    /** Card numbers a sign-in may try, as the app's card screen counts them (its 4th miss goes back to sign-in). */
    static final int CARD_TRIES = 4;
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==";

    /** A refused request: the status and message go back in webSuccessFail / failMessage. */
    static final class Fail extends RuntimeException {
        final String status;
        Fail(String status, String message) { super(message); this.status = status; }
    }

    static final class User {
        String login, password, first, last, gender, touchToken;
        boolean biometric, eligible;
        final List<Emp> emps = new ArrayList<>();
    }

    /** One employee id of a user: an employer and that employee's plan data. */
    static final class Emp {
        long num;
        String key, commute, reimbursement = "Direct Deposit";
        int cardRetries = CARD_TRIES;
        User user;
        JsonObject employer, settings, bank;
        final List<JsonObject> accounts = new ArrayList<>(), txns = new ArrayList<>(), claims = new ArrayList<>(),
                dependents = new ArrayList<>(), payees = new ArrayList<>(), cards = new ArrayList<>(), serviceTypes = new ArrayList<>();
        final Map<Integer, JsonArray> pages = new HashMap<>();
    }

    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, User> sessions = new HashMap<>();
    final List<JsonObject> products = new ArrayList<>();
    final String baseUrl;
    final LocalDate today = LocalDate.now();
    long seq = 9000;

    Store(String baseUrl) { this.baseUrl = baseUrl; seed(); }

    // --- helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2)
            if (kv[i + 1] != null) o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        return o;
    }
    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static String first(JsonObject o, String... ks) {
        for (String k : ks) if (!blank(str(o, k))) return str(o, k);
        return null;
    }
    static boolean blank(String s) { return s == null || s.isBlank(); }
    static boolean bool(JsonObject o, String k) { return "true".equalsIgnoreCase(str(o, k)); }
    static int intOr(JsonObject o, String k, int d) {
        try { return Integer.parseInt(str(o, k)); } catch (Exception e) { return d; }
    }
    static BigDecimal dec(JsonObject o, String k) { return o.get(k).getAsBigDecimal(); }
    static String need(JsonObject o, String k) {
        String v = str(o, k);
        if (blank(v)) throw new Fail(FAIL, k + " is required");
        return v.trim();
    }
    static JsonObject pub(JsonObject o) {
        JsonObject c = o.deepCopy();
        o.keySet().stream().filter(k -> k.startsWith("_")).forEach(c::remove);
        return c;
    }
    static JsonArray arr(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        l.forEach(x -> a.add(pub(x)));
        return a;
    }
    static JsonObject find(List<JsonObject> l, String k, String v) {
        return v == null ? null : l.stream().filter(x -> v.equals(str(x, k))).findFirst().orElse(null);
    }
    static JsonObject ok() { return o("webSuccessFail", OK); }
    static JsonObject status(String s, String msg) { return o("webSuccessFail", s, "failMessage", msg); }
    static String money(BigDecimal v) { return NumberFormat.getCurrencyInstance(Locale.US).format(v); }
    static String norm(String s) { return s == null ? "" : s.toUpperCase(Locale.ROOT).replaceAll("[^A-Z0-9]", ""); }
    static LocalDate date(String s) {
        if (!blank(s)) for (String p : new String[]{"MM/dd/yyyy", "yyyy-MM-dd"})
            try { return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p)); } catch (Exception ignored) { }
        return null;
    }
    String d(int daysAgo) { return today.minusDays(daysAgo).format(US); }
    String millis(int daysAgo) { return String.valueOf(today.minusDays(daysAgo).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()); }

    /** The app's id scheme (AppUtils.extractValueFromKey): base-17 of n*d*11117, then d in two base-17 digits. */
    static String key(long n) {
        long d = 17 + n % 150;
        return Long.toString(n * d * 11117L, 17) + Long.toString(d, 17);
    }
    static long unkey(String k) {
        try {
            long d = Long.parseLong(k.substring(k.length() - 2), 17), v = Long.parseLong(k.substring(0, k.length() - 2), 17);
            return v % d == 0 && v % 11117 == 0 ? v / d / 11117 : -1;
        } catch (Exception e) { return -1; }
    }

    User user(JsonObject q) {
        User u = sessions.get(str(q, "sessionId"));
        if (u == null) throw new Fail(ACTION, "Your session has expired. Please sign in again.");
        return u;
    }
    Emp emp(JsonObject q) {
        User u = user(q);
        String k = first(q, "jobId", "employerId");
        if (blank(k)) throw new Fail(FAIL, "jobId is required");
        for (Emp e : u.emps) if (e.num == unkey(k)) return e;
        throw new Fail(FAIL, "Unknown employee id " + k);
    }
    synchronized boolean hasSession(String id) { return sessions.containsKey(id); }

    // --- sign-in

    synchronized User check(String login, String password) {
        User u = login == null ? null : users.get(login.trim().toLowerCase(Locale.ROOT));
        return u != null && u.password.equals(password) ? u : null;
    }
    static JsonObject refused(String msg) {
        return o("status", o("webSuccessFail", OK), "loginStatus", LOGIN_REFUSED, "failMessage", msg, "isOptumBankEligible", NOT_ELIGIBLE);
    }
    /** One login item for the user, with a new session; the shape of HisdLoginResponse. */
    synchronized JsonObject loginItem(User u) {
        if (!u.eligible) return refused("This account can't use the mobile app.");
        if (u.biometric && u.touchToken == null) u.touchToken = "bio-" + UUID.randomUUID();
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u);
        u.emps.forEach(e -> e.cardRetries = CARD_TRIES);
        Emp cv = u.emps.stream().filter(e -> bool(e.employer, "requireCardValidation")).findFirst().orElse(u.emps.get(0));
        return o("status", o("webSuccessFail", OK), "loginStatus", LOGIN_OK, "sessionId", sid,
                "employee", o("firstName", u.first, "lastName", u.last, "forceChange", "false"),
                "employers", arr(u.emps.stream().map(e -> e.employer).collect(Collectors.toList())),
                "touchIdToken", u.touchToken,
                "cardInfo", o("maxCardRetries", String.valueOf(cv.cardRetries), "cardVerificationMessage", "Enter the 16-digit number of your payment card."),
                "isHsidLogin", "true", "isOptumBankEligible", ELIGIBLE);
    }
    synchronized String loginJson(User u) {
        JsonArray a = new JsonArray();
        a.add(loginItem(u));
        return GSON.toJson(a);
    }
    synchronized JsonObject biometric(String token) {
        for (User u : users.values()) if (token != null && token.equals(u.touchToken)) return loginItem(u);
        return refused("Biometric sign-in is not set up for this device. Sign in with your password.");
    }

    // --- employer and profile

    synchronized JsonObject employerSettings(JsonObject q) {
        JsonObject r = ok();
        emp(q).settings.entrySet().forEach(x -> r.add(x.getKey(), x.getValue().deepCopy()));
        return r;
    }
    synchronized JsonObject saveLogin(JsonObject q) {
        emp(q);
        need(q, "deviceToken");
        return ok();
    }
    synchronized JsonObject wiredCommute(JsonObject q) {
        Emp e = emp(q);
        return o("webSuccessFail", OK, "ssoLink", e.commute == null ? null : baseUrl + "/portal/CC/SSO?encParams=sessionId="
                + str(q, "sessionId") + "&jobId=" + e.key + "&linkId=" + e.commute + "&cycmobile=true");
    }
    synchronized JsonObject directDeposit(JsonObject q) {
        Emp e = emp(q);
        return o("webSuccessFail", OK, "directDepositInformation", o("reimbursementMethod", e.reimbursement, "bankAccountInformation", e.bank));
    }
    synchronized JsonObject deleteTouchId(JsonObject q) {
        Emp e = emp(q);
        boolean hit = need(q, "touchIdToken").equals(e.user.touchToken);
        if (hit) e.user.touchToken = null;
        return o("webSuccessFail", OK, "deleteSuccessful", hit, "failMessage", hit ? null : "Unknown biometric token");
    }
    /** SOAP profile update: e-mail and mobile, each checked and answered on its own ("S" or "F"). */
    synchronized JsonObject profile(JsonObject q, String email, String mobile) {
        Emp e = emp(q);
        String m = mobile == null ? "" : mobile.replaceAll("[^0-9]", "");
        boolean eOk = email != null && email.trim().matches("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"), mOk = m.length() == 10;
        if (eOk) e.employer.addProperty("email", email.trim());
        if (mOk) e.employer.addProperty("mobileNumber", m);
        return o("addEmailResult", eOk ? "S" : "F", "addMobileNumberResult", mOk ? "S" : "F",
                "addEmailErrorMessage", eOk ? null : "Enter a valid e-mail address.",
                "addMobilePhoneErrorMessage", mOk ? null : "Enter a 10-digit mobile number.");
    }
    /** SOAP card check: the number must be one of the employee's live cards; misses use up the tries a sign-in gives. */
    synchronized boolean validateCard(JsonObject q, String number) {
        Emp e = emp(q);
        if (e.cardRetries <= 0) throw new Fail(FAIL, "Too many attempts. Call customer service to unlock your account.");
        String n = number == null ? "" : number.replaceAll("[^0-9]", "");
        boolean hit = e.cards.stream().anyMatch(c -> dec(c, "status").intValue() != DELETED && n.equals(str(c, "_number")));
        e.cardRetries = hit ? CARD_TRIES : e.cardRetries - 1;
        if (hit) e.employer.addProperty("requireCardValidation", "false");
        return hit;
    }

    // --- accounts and transactions

    synchronized JsonObject accounts(JsonObject q) {
        Emp e = emp(q);
        boolean all = !q.has("getAllAccounts") || bool(q, "getAllAccounts");
        JsonArray a = new JsonArray();
        for (JsonObject acc : e.accounts) {
            if (!all && !"Active".equals(str(acc, "accountStatus"))) continue;
            JsonObject v = pub(acc);
            String id = str(acc, "id");
            BigDecimal bal = e.txns.stream().filter(t -> id.equals(str(t, "_acct"))).map(t -> dec(t, "_amt")).reduce(BigDecimal.ZERO, BigDecimal::add);
            v.addProperty("totalBalance", bal);
            v.addProperty("availableToSpend", bal);
            if (acc.has("_invest")) {
                v.addProperty("cashBalance", bal);
                v.addProperty("investmentBalance", dec(acc, "_invest"));
                v.addProperty("totalAccountValue", bal.add(dec(acc, "_invest")));
                v.addProperty("hasLinkedAccount", true);
            }
            a.add(v);
        }
        return o("webSuccessFail", OK, "accounts", a);
    }

    synchronized JsonObject transactions(JsonObject q) {
        Emp e = emp(q);
        JsonObject f = filter(q);
        String acct = first(q, "accountId", "accountNumber");
        if (acct != null && find(e.accounts, "id", acct) == null) throw new Fail(FAIL, "Unknown account " + acct);
        LocalDate from = date(str(f, "startDate")), to = date(str(f, "endDate"));
        String type = str(f, "transactionType"), st = str(f, "transactionStatus"), phrase = str(f, "searchPhrase"), sort = norm(str(f, "sortOrder"));
        Comparator<JsonObject> c = sort.contains("AMOUNT") ? Comparator.comparing(t -> dec(t, "_amt")) : Comparator.comparing(t -> date(str(t, "transactionDate")));
        List<JsonObject> l = e.txns.stream()
                .filter(t -> acct == null || acct.equals(str(t, "_acct")))
                .filter(t -> inRange(str(t, "transactionDate"), from, to))
                .filter(t -> blank(type) || type.equalsIgnoreCase(str(t, "transactionType")))
                .filter(t -> blank(st) || st.equalsIgnoreCase(str(t, "settlementStatus")))
                .filter(t -> blank(phrase) || (str(t, "activityDescription") + " " + str(t, "amount")).toLowerCase().contains(phrase.trim().toLowerCase()))
                .sorted(sort.contains("ASC") ? c : c.reversed()).collect(Collectors.toList());
        return page(l, q, "accountDetailHistory");
    }
    static JsonObject filter(JsonObject q) {
        return q.has("advancedFilter") && q.get("advancedFilter").isJsonObject() ? q.getAsJsonObject("advancedFilter") : new JsonObject();
    }
    static boolean inRange(String day, LocalDate from, LocalDate to) {
        LocalDate x = date(day);
        return x == null || (from == null || !x.isBefore(from)) && (to == null || !x.isAfter(to));
    }
    static JsonObject page(List<JsonObject> all, JsonObject q, String key) {
        int n = all.size(), size = intOr(q, "pageSize", 0), p = Math.max(1, intOr(q, "page", 1));
        if (size <= 0) size = Math.max(1, n);
        List<JsonObject> sub = all.subList(Math.min((p - 1) * size, n), Math.min(p * size, n));
        return o("webSuccessFail", OK, key, arr(sub), "totalCount", n, "totalPages", (n + size - 1) / size, "page", p, "pageSize", size);
    }

    // --- claims

    /** The app's status groups (ClaimsHelper.mapStatus) for the statuses this stub uses. */
    static String group(String s) {
        switch (s) {
            case "Ready for Action": case "Action Required": return "Ready for Action";
            case "Paid": case "Closed": return "Paid";
            case "Incomplete": case "Pending, Documents Needed": case "Not Submitted": case "Ineligible": return "Incomplete";
            default: return "In Progress";
        }
    }
    static boolean statusMatch(String raw, String f) {
        if (blank(f)) return true;
        String nf = norm(f);
        return norm(raw).equals(nf) || !nf.equals("READYFORACTION") && norm(group(raw)).equals(nf);
    }

    synchronized JsonObject claims(JsonObject q) {
        Emp e = emp(q);
        JsonObject f = filter(q);
        LocalDate from = date(str(f, "startDate")), to = date(str(f, "endDate"));
        String st = str(f, "claimStatus"), prov = str(f, "providerName"), phrase = first(f, "searchPhrase") == null ? str(q, "filter") : str(f, "searchPhrase");
        Comparator<JsonObject> c = Comparator.comparing(x -> date(str(x, "dateOfService")));
        String sort = norm(str(f, "sortOrder"));
        List<JsonObject> l = e.claims.stream()
                .filter(x -> statusMatch(str(x, "claimStatus"), st))
                .filter(x -> inRange(str(x, "dateOfService"), from, to))
                .filter(x -> blank(prov) || str(x, "providerName").toLowerCase().contains(prov.trim().toLowerCase()))
                .filter(x -> blank(phrase) || (str(x, "providerName") + str(x, "serviceFor") + str(x, "description") + unkey(str(x, "claimId"))).toLowerCase().contains(phrase.trim().toLowerCase()))
                .sorted(sort.contains("ASC") || sort.contains("OLD") ? c : c.reversed()).collect(Collectors.toList());
        return page(l, q, "claims");
    }
    JsonObject claimOf(Emp e, String chargeKey, String claimKey) {
        if (blank(chargeKey) && blank(claimKey)) throw new Fail(FAIL, "chargeId is required");
        for (JsonObject c : e.claims)
            if (!blank(chargeKey) && unkey(chargeKey) == unkey(str(c, "chargeId")) || !blank(claimKey) && unkey(claimKey) == unkey(str(c, "claimId"))) return c;
        throw new Fail(FAIL, "Unknown claim " + (blank(chargeKey) ? claimKey : chargeKey));
    }
    synchronized JsonObject claimDetails(JsonObject q) {
        Emp e = emp(q);
        JsonObject c = claimOf(e, str(q, "chargeId"), str(q, "claimId"));
        boolean listed = find(e.payees, "payeeId", str(c, "providerId")) != null;
        return o("webSuccessFail", OK, "claim", pub(c), "providerUpdate", str(c, "providerId") != null && !listed, "claimDocs", c.get("_docs").deepCopy());
    }
    synchronized JsonObject claimDocuments(JsonObject q) {
        Emp e = emp(q);
        String id = need(q, "claimId");
        long n = id.matches("\\d+") ? Long.parseLong(id) : unkey(id);
        JsonObject c = e.claims.stream().filter(x -> unkey(str(x, "chargeId")) == n || unkey(str(x, "claimId")) == n).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "Unknown claim " + id));
        JsonObject m = new JsonObject();
        for (JsonElement s : c.getAsJsonArray("_docs")) {
            int img = s.getAsJsonObject().get("imageID").getAsInt();
            m.add(String.valueOf(img), e.pages.get(img).deepCopy());
        }
        return o("webSuccessFail", OK, "claimDocuments", m);
    }

    /** Claim submit: option 1 checks the request and returns the legal text; option 2 also creates the claim. */
    synchronized JsonObject payProvider(JsonObject q) {
        Emp e = emp(q);
        String forId = need(q, "serviceForId"), vendor = need(q, "vendorName"), stId = need(q, "serviceTypeId"), payTo = str(q, "payToId");
        LocalDate day = date(need(q, "dateOfService"));
        if (day == null) throw new Fail(FAIL, "dateOfService must be MM/dd/yyyy");
        if (day.isAfter(today)) throw new Fail(FAIL, "The date of service can't be in the future.");
        BigDecimal amount;
        try { amount = new BigDecimal(need(q, "claimAmount").replaceAll("[$,]", "")); } catch (NumberFormatException x) { throw new Fail(FAIL, "claimAmount is not a number"); }
        if (amount.signum() <= 0) throw new Fail(FAIL, "The claim amount must be more than zero.");
        JsonObject dep = find(e.dependents, "id", forId), st = find(e.serviceTypes, "id", stId), payee = blank(payTo) ? null : find(e.payees, "payeeId", payTo);
        if (dep == null || st == null || !blank(payTo) && payee == null)
            throw new Fail(FAIL, "Unknown " + (dep == null ? "serviceForId " + forId : st == null ? "serviceTypeId " + stId : "payToId " + payTo));
        if (payee != null && !bool(st, "allowPayProvider")) throw new Fail(FAIL, str(st, "type") + " can't be paid to a provider.");
        JsonObject acct = e.accounts.stream().filter(a -> dec(a, "accountTypeId").intValue() == dec(st, "_acctType").intValue()
                && (str(a, "planYear") == null || str(a, "planYear").equals(String.valueOf(day.getYear())))).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "None of your accounts covers " + str(st, "type") + " on " + day.format(US) + "."));
        boolean docs = bool(st, "_receipts");
        JsonObject r = o("webSuccessFail", OK, "documentsNeeded", docs, "legalText", "I certify that this " + money(amount) + " " + str(st, "type")
                + " expense for " + str(dep, "firstName") + " has not been paid elsewhere" + (payee == null ? "." : "; pay it to " + str(payee, "name") + "."));
        if (intOr(q, "claimSubmitOption", 1) != 2) return r;
        JsonObject c = claim(e, day.format(US), payee != null ? str(payee, "name") : vendor, payTo, amount, BigDecimal.ZERO,
                docs ? "Pending, Documents Needed" : "Processing", dep, st, str(acct, "accountName"), str(q, "description"));
        c.addProperty("submitDate", today.format(US));
        c.addProperty("ctpPayeeOption", payee != null ? "Provider" : "Participant");
        c.addProperty("accountInvoiceNumber", str(q, "accountInvoiceNumber"));
        c.addProperty("checkMemo", str(q, "checkMemo"));
        r.addProperty("claimId", str(c, "claimId"));
        r.addProperty("chargeId", str(c, "chargeId"));
        return r;
    }

    /** Receipt upload (multipart): each file becomes a page of one new document on the claim. */
    synchronized JsonObject upload(Map<String, String> f, List<Object[]> files) {
        Emp e = emp(o("sessionId", f.get("sessionId"), "jobId", f.get("cycEmployeeId")));
        JsonObject c = claimOf(e, f.get("chargeId"), f.get("claimId"));
        if (files.isEmpty()) return status("UPLOAD_FAILED", "No file was received.");
        if (bool(c, "docUploadSuppressed")) return status("UPLOAD_REJECTED", "Documents can't be added to this claim.");
        for (Object[] x : files)
            if (((byte[]) x[1]).length > 10 << 20) return status("UPLOAD_ERROR", x[0] + " is larger than 10 MB.");
        attach(e, c, files, 0);
        if (group(str(c, "claimStatus")).equals("Ready for Action") || str(c, "claimStatus").equals("Pending, Documents Needed"))
            c.addProperty("claimStatus", "Processing");
        return o("webSuccessFail", OK, "claimDocuments", o("pageNumber", files.size(), "fileExtension", ext((String) files.get(0)[0])));
    }
    static String ext(String name) {
        int i = name == null ? -1 : name.lastIndexOf('.');
        return i < 0 ? "jpg" : name.substring(i + 1).toLowerCase(Locale.ROOT);
    }
    void attach(Emp e, JsonObject c, List<Object[]> files, int daysAgo) {
        int img = (int) seq++;
        JsonArray pages = new JsonArray();
        for (int i = 0; i < files.size(); i++)
            pages.add(o("pageNumber", i + 1, "documentBytes", Base64.getEncoder().encodeToString((byte[]) files.get(i)[1]), "fileExtension", ext((String) files.get(i)[0])));
        e.pages.put(img, pages);
        c.getAsJsonArray("_docs").add(o("recievedDate", d(daysAgo), "numberOfDocs", files.size(), "imageID", img, "docStatus", "Received"));
        c.addProperty("docAttached", "Y");
        c.addProperty("needsDocs", "N");
    }

    // --- dependents

    synchronized JsonObject dependents(JsonObject q) {
        Emp e = emp(q);
        boolean inc = bool(q, "includeEmployee");
        return o("webSuccessFail", OK, "dependents", arr(e.dependents.stream().filter(x -> inc || !"Employee".equals(str(x, "relationship"))).collect(Collectors.toList())));
    }
    synchronized JsonObject dependentUpdate(JsonObject q, String op) {
        Emp e = emp(q);
        if (!q.has("dependent") || !q.get("dependent").isJsonObject()) throw new Fail(FAIL, "dependent is required");
        JsonObject d = q.getAsJsonObject("dependent"), cur = op.equals("add") ? null : find(e.dependents, "id", str(d, "id"));
        String err = null, id = cur == null ? null : str(cur, "id"), was = id;
        if (!op.equals("add") && cur == null) err = blank(str(d, "id")) ? "id is required" : "Unknown dependent " + str(d, "id");
        else if (cur != null && "Employee".equals(str(cur, "relationship"))) err = "The employee's own record can't be changed here.";
        else if (op.equals("delete")) {
            if (e.claims.stream().anyMatch(c -> was.equals(str(c, "serviceForId")))) err = str(cur, "firstName") + " has claims and can't be removed.";
            else {
                e.dependents.remove(cur);
                e.cards.stream().filter(c -> was.equals(str(c, "_holder"))).forEach(c -> { c.addProperty("status", DELETED); refresh(c); });
            }
        } else {
            err = checkDependent(e, d, cur);
            if (err == null) {
                if (cur == null) { cur = o("id", String.valueOf(seq++)); e.dependents.add(cur); }
                for (String k : List.of("firstName", "lastName", "gender", "dateOfBirth", "ssn", "relationship"))
                    if (d.has(k)) cur.add(k, d.get(k).deepCopy());
                id = str(cur, "id");
            }
        }
        return o("webSuccessFail", OK, "resultStatus", err == null ? OK : FAIL, "resultErrorMessage", err, "dependentId", err == null ? id : null);
    }
    String checkDependent(Emp e, JsonObject d, JsonObject cur) {
        for (String k : List.of("firstName", "lastName", "dateOfBirth", "relationship"))
            if (blank(str(d, k))) return k + " is required";
        LocalDate dob = date(str(d, "dateOfBirth"));
        if (dob == null || dob.isAfter(today)) return "dateOfBirth is not a valid past date";
        String ssn = str(d, "ssn") == null ? "" : str(d, "ssn").replace("-", "");
        if (!ssn.isEmpty() && !ssn.matches("\\d{9}")) return "ssn must have 9 digits";
        boolean partner = norm(str(d, "relationship")).matches("SPOUSE|DOMESTICPARTNER");
        for (JsonObject x : e.dependents) {
            if (x == cur) continue;
            if (!ssn.isEmpty() && ssn.equals(str(x, "ssn"))) return "Another dependent has this SSN.";
            if (partner && norm(str(x, "relationship")).matches("SPOUSE|DOMESTICPARTNER")) return "Only one spouse or domestic partner can be added.";
        }
        return null;
    }

    // --- payment cards

    static void refresh(JsonObject c) {
        int s = dec(c, "status").intValue();
        boolean active = s == 0 || s == ACTIVATED, dep = !bool(c, "_primary");
        c.addProperty("canActivate", s == INACTIVE);
        c.addProperty("canReplace", active || s == LOST);
        c.addProperty("canReportMissing", active || s == INACTIVE);
        c.addProperty("canDelete", dep && s != DELETED);
    }
    static JsonObject action(boolean done, String msg) { return o("webSuccessFail", OK, "payload", o("actionResult", done, "actionMessage", msg)); }
    List<JsonObject> live(Emp e) { return e.cards.stream().filter(c -> dec(c, "status").intValue() != DELETED).collect(Collectors.toList()); }

    synchronized JsonObject cardList(JsonObject q) {
        Emp e = emp(q);
        List<JsonObject> cards = live(e);
        boolean canAdd = e.dependents.stream().anyMatch(d -> !"Employee".equals(str(d, "relationship")) && cards.stream().noneMatch(c -> str(d, "id").equals(str(c, "_holder"))));
        return o("webSuccessFail", OK, "cardTypeId", 1, "additionalCardholderFee", "$5.00",
                "accountsOnCard", e.accounts.stream().filter(a -> "Active".equals(str(a, "accountStatus"))).map(a -> str(a, "accountName")).collect(Collectors.toList()),
                "cards", arr(cards), "canAddCardholder", canAdd, "showCardholderAgreement", true);
    }
    synchronized JsonObject cardAdd(JsonObject q) {
        Emp e = emp(q);
        String id = need(q, "dependentId");
        JsonObject d = find(e.dependents, "id", id);
        if (d == null || "Employee".equals(str(d, "relationship"))) throw new Fail(FAIL, "Unknown dependent " + id);
        if (live(e).stream().anyMatch(c -> id.equals(str(c, "_holder")))) return action(false, str(d, "firstName") + " already has a payment card.");
        card(e, d, false, INACTIVE, number());
        return action(true, "A card for " + str(d, "firstName") + " " + str(d, "lastName") + " will be mailed within 10 days.");
    }
    synchronized JsonObject cardAction(JsonObject q, String act) {
        Emp e = emp(q);
        String ch = need(q, "cardholderId");
        JsonObject c = live(e).stream().filter(x -> String.valueOf(unkey(ch)).equals(str(x, "_holder"))).findFirst()
                .orElseThrow(() -> new Fail(FAIL, "Unknown cardholder " + ch));
        int s = dec(c, "status").intValue();
        boolean active = s == 0 || s == ACTIVATED;
        String msg;
        switch (act) {
            case "activate":
                if (s != INACTIVE) return action(false, "This card is not waiting for activation.");
                c.addProperty("status", ACTIVATED); msg = "Card activated."; break;
            case "report":
                if (!active && s != INACTIVE) return action(false, "This card is already reported or closed.");
                c.addProperty("status", LOST); msg = "Card reported lost or stolen."; break;
            case "replace":
                if (!active && s != LOST) return action(false, "This card can't be replaced.");
                String n = number();
                c.addProperty("_number", n); c.addProperty("cardLastFour", n.substring(12)); c.addProperty("status", INACTIVE);
                c.addProperty("mailDate", millis(0)); c.addProperty("expirationDate", today.plusYears(3).format(DateTimeFormatter.ofPattern("MM/yyyy")));
                msg = "A replacement card is on its way."; break;
            default:
                if (bool(c, "_primary")) return action(false, "The primary cardholder's card can't be removed.");
                c.addProperty("status", DELETED); msg = "Card removed."; break;
        }
        refresh(c);
        return action(true, msg);
    }
    String number() { return "4111111111" + (100000 + seq++ % 900000); }

    // --- eligible products

    static boolean codeMatch(JsonObject p, String code) {
        String c = code.replaceAll("^0+", "");
        return !c.isEmpty() && (c.equals(str(p, "upc").replaceAll("^0+", "")) || c.equals(str(p, "gtin").replaceAll("^0+", "")));
    }
    synchronized JsonObject products(JsonObject q, boolean byCode) {
        user(q);
        String s = need(q, byCode ? "itemCode" : "productName").toLowerCase(Locale.ROOT);
        List<JsonObject> l = products.stream().filter(p -> byCode ? codeMatch(p, s)
                : (str(p, "product") + " " + str(p, "manufacturer") + " " + str(p, "subCategory")).toLowerCase(Locale.ROOT).contains(s)).collect(Collectors.toList());
        return o("webSuccessFail", OK, "items", arr(l));
    }
    synchronized JsonObject product(JsonObject q) {
        user(q);
        String code = first(q, "itemCode", "productName");
        if (code == null) throw new Fail(FAIL, "itemCode is required");
        JsonObject p = products.stream().filter(x -> codeMatch(x, code.trim()) || str(x, "product").equalsIgnoreCase(code.trim())).findFirst().orElse(null);
        JsonObject r = p == null ? o("successStatus", false, "failMessage", "No product matches " + code + ".") : pub(p);
        r.addProperty("webSuccessFail", OK);
        if (p != null) r.addProperty("successStatus", true);
        return r;
    }

    // --- SOAP claims service data

    synchronized JsonObject prefill(JsonObject q) {
        Emp e = emp(q);
        List<JsonObject> fors = e.dependents.stream().map(d -> o("name", str(d, "firstName") + " " + str(d, "lastName"), "serviceForId", str(d, "id"))).collect(Collectors.toList());
        return o("onlineBillPay", "true", "payToAccountNumber", str(e.bank, "accountNumber"), "payToAccountType", str(e.bank, "accountType"),
                "payToBankName", str(e.bank, "bankName"), "payToRoutingNumber", str(e.bank, "routingNumber"), "payees", arr(e.payees),
                "reimbursementMethod", e.reimbursement, "serviceFors", arr(fors));
    }
    synchronized String addPayee(JsonObject q, JsonObject p) {
        Emp e = emp(q);
        for (String k : List.of("name", "address1", "city", "state", "zipcode")) need(p, k);
        if (!str(p, "state").trim().matches("[A-Za-z]{2}")) throw new Fail(FAIL, "state must be a 2-letter code");
        if (!str(p, "zipcode").trim().matches("\\d{5}(-?\\d{4})?")) throw new Fail(FAIL, "zipcode must have 5 digits");
        String zip = str(p, "zipcode").replace("-", "").trim();
        if (e.payees.stream().anyMatch(x -> str(x, "name").equalsIgnoreCase(str(p, "name").trim()) && str(x, "zipcode").equals(zip.substring(0, 5))))
            throw new Fail(FAIL, "This payee already exists.");
        JsonObject np = o("payeeId", String.valueOf(seq++), "name", str(p, "name").trim(), "address1", str(p, "address1").trim(), "address2", str(p, "address2"),
                "city", str(p, "city").trim(), "state", str(p, "state").trim().toUpperCase(Locale.ROOT), "zipcode", zip.substring(0, 5), "plusFour", zip.length() > 5 ? zip.substring(5) : null);
        e.payees.add(np);
        return str(np, "payeeId");
    }
    /** Service types open on the date: those of account types the employee holds for that plan year. */
    synchronized List<JsonObject> serviceTypes(JsonObject q, String day) {
        Emp e = emp(q);
        LocalDate x = date(day);
        if (x == null) throw new Fail(FAIL, "dateOfService is required");
        return e.serviceTypes.stream().filter(st -> e.accounts.stream().anyMatch(a -> dec(a, "accountTypeId").intValue() == dec(st, "_acctType").intValue()
                && (str(a, "planYear") == null || str(a, "planYear").equals(String.valueOf(x.getYear()))))).collect(Collectors.toList());
    }

    // --- seed

    User user(String login, String pw, String first, String last, String gender, boolean bio, boolean eligible) {
        User u = new User();
        u.login = login; u.password = pw; u.first = first; u.last = last; u.gender = gender; u.biometric = bio; u.eligible = eligible;
        users.put(login, u);
        return u;
    }
    /** An employee id of the user at an employer; settings named in trueSettings are on, the rest off. */
    Emp emp(User u, long num, String employer, boolean cardCheck, String menus, String... trueSettings) {
        Emp e = new Emp();
        e.user = u; e.num = num; e.key = key(num);
        e.employer = o("employeeId", e.key, "employerName", employer, "employerCustomerServiceNumber", "1-800-555-0" + num % 1000,
                "customerServiceHours", "Mon-Fri 8am-8pm ET", "mfaAuthentication", "false", "menus", List.of(menus.split(" ")),
                "email", u.login + "@example.com", "mobileNumber", String.format("555555%04d", num % 10000),
                "requireCardValidation", String.valueOf(cardCheck), "showOptumBankLink", false, "profileUpdate", true, "forceRedirectOptumBank", false);
        e.settings = o("employerExperience", "standard", "marketingCampaigns", List.of());
        for (String k : List.of("disableProfileUpdates", "disableDependentUpdates", "disablePayProvider", "disableReimburseMyself", "disableDocumentUpload",
                "disablePaymentCardLink", "showCommunicationPreferences", "disableDcapEcertify", "disableEmailOptionInMfa", "disableDisplayChat"))
            e.settings.addProperty(k, List.of(trueSettings).contains(k));
        e.bank = o("bankName", "First Example Bank", "accountType", "Checking", "accountNumber", "******" + (4000 + num % 1000), "routingNumber", "*****" + (1000 + num % 97));
        e.dependents.add(o("id", String.valueOf(num), "firstName", u.first, "lastName", u.last, "gender", u.gender, "dateOfBirth", "04/12/1986", "relationship", "Employee"));
        u.emps.add(e);
        return e;
    }
    JsonObject card(Emp e, JsonObject holder, boolean primary, int status, String number) {
        JsonObject c = o("cardholderId", key(Long.parseLong(str(holder, "id"))), "firstName", str(holder, "firstName"), "lastName", str(holder, "lastName"),
                "holderStatus", primary ? "Primary" : "Dependent", "status", status, "mailDate", millis(primary ? 200 : 0), "pinGenerationDate", millis(primary ? 195 : 0),
                "expirationDate", today.plusYears(primary ? 2 : 3).format(DateTimeFormatter.ofPattern("MM/yyyy")), "cardLastFour", number.substring(12),
                "replacementFee", "$5.00", "_number", number, "_holder", str(holder, "id"), "_primary", primary);
        refresh(c);
        e.cards.add(c);
        return c;
    }
    JsonObject claim(Emp e, String day, String provider, String providerId, BigDecimal amount, BigDecimal paid, String status, JsonObject dep, JsonObject st, String account, String desc) {
        long n = seq++;
        JsonObject c = o("claimId", key(n), "chargeId", key(n + 200000), "dateOfService", day, "providerName", provider, "providerId", providerId,
                "claimAmount", money(amount), "claimStatus", status, "needsDocs", group(status).equals("Paid") ? "N" : "Y", "submitDate", day,
                "serviceForId", str(dep, "id"), "serviceFor", str(dep, "firstName") + " " + str(dep, "lastName"), "paidAmount", money(paid),
                "ctpPayeeOption", providerId == null ? "Participant" : "Provider", "serviceTypeId", str(st, "id"), "serviceTypeName", str(st, "type"),
                "eligibleAccount", account, "docAttached", "N", "description", desc, "claimGrouping", "Single", "docUploadSuppressed", false, "_docs", new JsonArray());
        e.claims.add(c);
        return c;
    }
    static String nz(String s) { return s.isEmpty() ? null : s; }

    /** Seed rows, one per line, fields split by '|': S service type, A account, D dependent, P payee, C claim, T transaction, K card. */
    void rows(Emp e, String text) {
        int y = today.getYear();
        for (String row : (TYPES + text).replace("{Y}", "" + y).replace("{Y1}", "" + (y - 1)).strip().split("\n")) {
            String[] f = row.strip().substring(2).split("\\|", -1);
            switch (row.strip().charAt(0)) {
                case 'S':
                    e.serviceTypes.add(o("id", f[0], "category", f[1], "type", f[2], "allowDependentClaim", f[5].equals("1"), "allowPayProvider", f[6].equals("1"),
                            "allowPayProviderOnServiceType", f[6].equals("1"), "_acctType", Integer.parseInt(f[3]), "_receipts", f[4].equals("1")));
                    break;
                case 'A':
                    JsonObject a = o("id", f[0], "accountName", f[1], "accountType", f[2], "accountTypeId", Integer.parseInt(f[3]), "accountStatus", f[4],
                            "accountDisplayStatus", f[4], "planYear", nz(f[5]), "accountMessages", nz(f[6]), "_invest", f[7].isEmpty() ? null : new BigDecimal(f[7]),
                            "investmentStatus", f[7].isEmpty() ? null : Integer.parseInt(f[8]));
                    e.accounts.add(a);
                    break;
                case 'D':
                    e.dependents.add(o("id", f[0], "firstName", f[1], "lastName", f[2], "gender", f[3], "dateOfBirth", f[4], "ssn", nz(f[5]), "relationship", f[6]));
                    break;
                case 'P':
                    e.payees.add(o("payeeId", f[0], "name", f[1], "address1", f[2], "address2", nz(f[3]), "city", f[4], "state", f[5], "zipcode", f[6], "plusFour", nz(f[7])));
                    break;
                case 'C': // days ago|payee id or provider name|amount|paid|status|service-for id|service type id|account id|has document|upload suppressed
                    int days = Integer.parseInt(f[0]);
                    JsonObject pay = find(e.payees, "payeeId", f[1]), st = find(e.serviceTypes, "id", f[6]);
                    JsonObject c = claim(e, d(days), pay == null ? f[1] : str(pay, "name"), pay == null ? null : f[1], new BigDecimal(f[2]), new BigDecimal(f[3]), f[4],
                            find(e.dependents, "id", f[5]), st, str(find(e.accounts, "id", f[7]), "accountName"), str(st, "type"));
                    c.addProperty("submitDate", d(Math.max(0, days - 1)));
                    c.addProperty("docUploadSuppressed", f[9].equals("1"));
                    if (f[8].equals("1")) attach(e, c, List.<Object[]>of(new Object[]{"receipt.png", Base64.getDecoder().decode(PNG)}), Math.max(0, days - 1));
                    break;
                case 'T': // account id|days ago|description|amount|settled|index of the claim it pays (the row carries its chargeId, which the app opens it by)
                    BigDecimal amt = new BigDecimal(f[3]);
                    e.txns.add(o("activityDescription", f[2], "transactionDate", d(Integer.parseInt(f[1])), "amount", money(amt), "transactionType", amt.signum() >= 0 ? "DEPOSIT" : "WITHDRAWAL",
                            "settlementStatus", f[4].equals("1") ? "Settled" : "Pending", "claimId", f[5].isEmpty() ? null : str(e.claims.get(Integer.parseInt(f[5])), "chargeId"), "_acct", f[0], "_amt", amt));
                    break;
                default: // K holder id|primary|status|card number
                    card(e, find(e.dependents, "id", f[0]), f[1].equals("1"), Integer.parseInt(f[2]), f[3]);
            }
        }
    }

    // id|category|type|account type id|receipts needed|dependents allowed|pay provider allowed
    static final String TYPES = """
        S 101|Medical|Office Visit|1|1|1|1
        S 102|Medical|Prescription|1|1|1|0
        S 103|Dental|Dental Cleaning|1|1|1|1
        S 104|Vision|Eyeglasses|1|1|1|1
        S 201|Dependent Care|Daycare|12|1|1|1
        S 301|Medical|Hospital Bill|7|0|1|1
        S 401|Commuter|Parking|19|1|0|0
        S 501|Medical|Copay|9|1|1|0
        """;

    void seed() {
        // alice: two employers, biometric sign-in set up.
        User alice = user("alice", "Passw0rd!", "Alice", "Morgan", "F", true, true);
        alice.touchToken = "bio-alice-0001";
        rows(emp(alice, 100201, "Acme Corp", false, "dctaxes invest beneficiaries cncenter", "showCommunicationPreferences"), """
        A 2001|Health Savings Account|HSA|7|Active|||1520.35|0
        A 2002|Health Care FSA {Y}|FSA|1|Active|{Y}||
        A 2003|Dependent Care FSA {Y}|DCAP|12|Active|{Y}||
        A 2004|Health Care FSA {Y1}|FSA|1|Inactive|{Y1}|Claims for this plan year closed on 03/31/{Y}.|
        D 3001|Daniel|Morgan|M|09/30/1984|123456789|Spouse
        D 3002|Emma|Morgan|F|06/15/2016|987654321|Child
        P 801|Riverside Family Clinic|12 River Rd|Suite 4|Springfield|IL|62701|1234
        P 802|Bright Smile Dental|400 Main St||Springfield|IL|62702|
        P 803|Little Steps Daycare|77 Oak Ave||Springfield|IL|62703|
        C 40|801|180.00|180.00|Paid|100201|101|2002|1|1
        C 12|802|120.00|120.00|Paid|3002|103|2002|1|0
        C 8|801|95.00|0.00|Pending, Documents Needed|3001|101|2002|0|0
        C 6|CityCare Pharmacy|45.00|0.00|Ready for Action|100201|102|2002|0|0
        C 5|803|600.00|0.00|Action Required|3002|201|2003|1|0
        C 3|Clear View Optical|210.00|0.00|Processing|100201|104|2002|1|0
        C 2|802|60.00|0.00|Approved|3001|103|2002|1|0
        T 2001|60|Employer contribution|3000.00|1|
        T 2001|30|Payroll contribution|250.00|1|
        T 2001|2|Payroll contribution|250.00|0|
        T 2001|20|Card purchase - Riverside Family Clinic|-180.00|1|
        T 2002|90|Annual election|2500.00|1|
        T 2002|25|Card purchase - CityCare Pharmacy|-45.00|1|
        T 2002|38|Reimbursement - Riverside Family Clinic|-180.00|1|0
        T 2002|9|Reimbursement - Bright Smile Dental|-120.00|1|1
        T 2003|90|Annual election|5000.00|1|
        T 2003|15|Payment to Little Steps Daycare|-600.00|1|
        T 2004|400|Annual election|2000.00|1|
        T 2004|380|Reimbursement - Clear View Optical|-1650.00|1|
        K 100201|1|2963|4111111111110001
        K 3001|0|-1|4111111111110002
        """);
        Emp g = emp(alice, 100202, "Globex Retail", false, "beneficiaries", "disablePayProvider", "disableDependentUpdates");
        g.commute = "wiredcommute";
        g.reimbursement = "Check";
        rows(g, """
        A 2101|Commuter Parking|PKG|19|Active|||
        A 2102|Limited Purpose FSA {Y}|LPFSA|1|Active|{Y}||
        D 3101|Daniel|Morgan|M|09/30/1984|123456789|Spouse
        P 811|Downtown Parking Garage|5 Center St||Springfield|IL|62701|
        C 20|811|150.00|150.00|Paid|100202|401|2101|1|0
        C 4|Clear View Optical|89.99|0.00|Under Review|100202|104|2102|1|0
        T 2101|45|Payroll contribution|300.00|1|
        T 2101|19|Reimbursement - Downtown Parking Garage|-150.00|1|0
        T 2102|80|Annual election|850.00|1|
        K 100202|1|2963|4111111111110101
        """);
        // bob: one employer that asks for card validation; no biometric sign-in.
        rows(emp(user("bob", "Secret#22", "Bob", "Chen", "M", false, true), 100301, "Initech", true, "invest", "disableDcapEcertify"), """
        A 2201|Health Reimbursement Arrangement {Y}|HRA|9|Active|{Y}||
        A 2202|Health Savings Account|HSA|7|Active||Your investment election is pending.|0.00|-1
        D 3201|Leo|Chen|M|02/02/2019||Child
        P 821|Northside Urgent Care|900 North Ave||Madison|WI|53703|
        C 30|821|75.00|75.00|Paid|100301|501|2201|1|0
        C 10|821|240.00|0.00|Under Review|3201|501|2201|1|0
        C 4|821|35.00|0.00|Ready for Action|100301|501|2201|0|0
        T 2201|100|Employer funding|1000.00|1|
        T 2201|29|Reimbursement - Northside Urgent Care|-75.00|1|0
        T 2202|50|Payroll contribution|400.00|1|
        K 100301|1|2963|4111111111111234
        """);
        // carol: right password, but the account may not use the mobile app (a refused sign-in).
        emp(user("carol", "Welcome3!", "Carol", "Diaz", "F", false, false), 100401, "Umbrella Health", false, "");
        for (String p : """
        012345678905|Adhesive Bandages, 30 ct|Eligible|First Aid|CareCo
        036000291452|Allergy Relief Tablets, 24 ct|Eligible|Allergy|Healwell
        041167066218|Sunscreen Lotion SPF 50|Eligible|Sun Care|SunSafe
        300450444616|Contact Lens Solution, 12 oz|Eligible|Vision|ClearSight
        381370036029|Pain Reliever Tablets, 100 ct|Eligible|Pain Relief|Healwell
        070501091029|Vitamin C 500 mg, 60 ct|Not Eligible|Vitamins|NutriDay
        """.strip().split("\n")) {
            String[] f = p.split("\\|");
            products.add(o("upc", f[0], "gtin", "00" + f[0], "product", f[1], "category", f[2], "subCategory", f[3], "manufacturer", f[4]));
        }
    }
}
