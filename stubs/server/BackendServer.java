/*
 * Stand-in for the app's backend server, which can't be had here, and for the two outside services
 * the app calls: Google's Directions API and CalAmp's services. One com.sun.net.httpserver server
 * on 127.0.0.1 answers
 *   /api/...                      every endpoint the app calls through Retrofit/ApiInterface, with
 *                                 the JSON names of the app's models,
 *   /maps/api/directions/json     ETA from the straight-line distance at 30 km/h,
 *   /calamp/services/login and /calamp/results/events/device/{id}/avl/lastknownposition,
 *   /files/{name}                 the seeded photos and those uploaded through LoginEDP/UpdateProfile.
 * State lives in memory, seeded from the classpath resource /server/seed.json (made-up data).
 * E-mailed codes can't be mailed here: they are printed ("[mail] code for X: 123456") and kept.
 * Fields the app decrypts are sent as plain text, but for the profile's gender: ProfileActivity
 * encrypts what it posts with its AESCrypt key and reads gender back through it alone, so
 * LoginEDP/UpdateProfile decrypts its parts and GetProfile encrypts the gender (AppCrypto).
 * Usage: BackendServer.start(0) (0 = a free port), port(), stop(); or run it alone:
 *   java -cp <classes>:<gson jar> server.BackendServer [port]      (default 8080)
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.annotations.SerializedName;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class BackendServer {

    // ---- state, as seed.json holds it ----
    static class CalAmp { String userName, password; }
    static class Parent { int id; String userName, email, password, firstName, lastName, mobile, gender, profilePhoto, profilePhotoURL, fcmToken; }
    static class Place { int id; String name; double lat, lng; }
    static class Student {
        int id, campusId, busId, companyID;
        String code, dob, name, grade, profileImage, radius, point, lastTrackedLat, lastTrackedLng, lastTrackedTime, lastLocation,
                disease, quarantineStartDate, quarantineEndDate;
        boolean infected, quarantine;
        Place stop;
    }
    static class Link { int id, studentId, parentId; String relation, createdDate; boolean primary, enable; }
    static class Request { int id, studentId, parentId; String relation, requestedDate, status, reason; }
    static class Bus {
        int id, teamId, driverTransporterID, heading;
        Integer calAmpDeviceID;
        String name, teamName, driverName, updated, address, routeType;
        boolean tripActive;
        double lat, lng;
        Place startPoint;
        List<JsonObject> assets;
        JsonObject sanitization;
    }
    static class Transporter { int transporterID, campusId; String transporter; boolean loggedIn; }
    static class Vaccine { Integer pK_VaccineID, doses, studentID; String vaccineName; List<Dose> dates; }
    static class Dose { Integer fK_VaccineID; String dateofImmunization, location, doctor; }
    static class Notification {
        int parentId;
        String pK_UniversalNotificationID, notificationTitle, notificationDesc, notificationType, lat, alt, receivedDateTime, createdDate;
        @SerializedName("long") String lng;
        Boolean isReceived;
    }
    static class HelpCategory { int pK_HelpCategoryID; String helpCategoryDesc, role; }
    static class Ad { int id, appID, event, duration; List<String> countries; String name, file, url; boolean enabled; }
    static class State {
        CalAmp calAmp;
        List<Parent> parents;
        List<Place> campuses;
        List<Student> students;
        List<Link> links;
        List<Request> requests;
        List<Bus> buses;
        List<Transporter> transporters;
        List<HelpCategory> helpCategories;
        List<String> relations;
        List<Vaccine> vaccines;
        List<Notification> notifications;
        List<Ad> ads;
    }

    /** One multipart post as the server received it: its text parts and its files. */
    public static class Post {
        public final String endpoint;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final List<FilePart> files = new ArrayList<>();
        Post(String endpoint) { this.endpoint = endpoint; }
    }

    public static class FilePart {
        public final String field, fileName, contentType;
        public final int size;
        final byte[] bytes;
        FilePart(String field, String fileName, String contentType, byte[] bytes) {
            this.field = field; this.fileName = fileName; this.contentType = contentType; this.bytes = bytes; this.size = bytes.length;
        }
    }

    static class Reply {
        final int code; final Object body; byte[] raw; String type = "application/json; charset=utf-8"; String cookie;
        Reply(int code, Object body) { this.code = code; this.body = body; }
    }

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final double SPEED_KMH = 30;

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private State st;
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<String, String> signupCodes = new HashMap<>(), resetCodes = new HashMap<>(), lastMailed = new HashMap<>();
    private final Map<String, List<Post>> posts = new HashMap<>();
    private final Map<String, FilePart> files = new HashMap<>();
    private final List<String> calAmpTokens = new ArrayList<>();
    private int nextId = 10000;
    private HttpServer http;
    private ExecutorService executor;

    private BackendServer() {
        reset();
    }

    /** Back to the seed data, with no session, code or post kept: each test starts from it. */
    public synchronized void reset() {
        st = gson.fromJson(new InputStreamReader(BackendServer.class.getResourceAsStream("/server/seed.json"), StandardCharsets.UTF_8), State.class);
        tokens.clear();
        signupCodes.clear();
        resetCodes.clear();
        lastMailed.clear();
        posts.clear();
        files.clear();
        calAmpTokens.clear();
        if (http != null) {
            servePhotos();
        }
    }

    /** Seeded photos are files of this server: each name becomes its URL here, a small image. */
    private void servePhotos() {
        for (Student s : st.students) s.profileImage = photo(s.profileImage);
        for (Parent p : st.parents) p.profilePhotoURL = photo(p.profilePhotoURL);
    }

    private String photo(String name) {
        if (name == null || name.isEmpty()) return name;
        files.put(name, new FilePart("photo", name, "image/png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")));
        return "http://127.0.0.1:" + port() + "/files/" + name;
    }

    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.executor = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-replacement"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.executor);
        s.http.createContext("/", s::handle);
        s.http.start();
        s.servePhotos();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend replacement listening on http://127.0.0.1:" + s.port() + "/api/");
    }

    // ---- what tests read ----

    /** The last code "e-mailed" to this address (sign-up verification or password reset), or null. */
    public synchronized String lastMailedCode(String email) { return lastMailed.get(email.trim().toLowerCase()); }

    /** The multipart posts accepted on an endpoint such as "Message/PostSendMsgBOLO" (and every LoginEDP/PostLogin), oldest first. */
    public synchronized List<Post> posts(String endpoint) { return new ArrayList<>(posts.getOrDefault(endpoint, new ArrayList<>())); }

    /** The radius (miles, as text) saved for a student. */
    public synchronized String radius(int studentId) { Student s = student(studentId); return s == null ? null : s.radius; }

    /** The push token last posted for the account with this e-mail. */
    public synchronized String fcmToken(String email) { Parent p = byEmail(email); return p == null ? null : p.fcmToken; }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> q = query(ex.getRequestURI().getRawQuery());
            byte[] body = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                if (path.startsWith("/api/")) {
                    r = api(ex.getRequestMethod() + " " + path.substring(5), q, ex, body);
                } else if (path.equals("/maps/api/directions/json")) {
                    r = directions(q);
                } else if (path.startsWith("/calamp/")) {
                    r = calAmp(ex.getRequestMethod() + " " + path.substring(8), q, ex.getRequestHeaders().getFirst("Cookie"));
                } else if (path.startsWith("/files/") && files.containsKey(path.substring(7))) {
                    FilePart f = files.get(path.substring(7));
                    r = new Reply(200, null);
                    r.raw = f.bytes;
                    r.type = f.contentType;
                } else {
                    r = new Reply(404, result(false, "Not found", null, null));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            r = new Reply(500, result(false, "Server error: " + e, null, null));
        }
        byte[] out = r.raw != null ? r.raw : gson.toJson(r.body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.cookie != null) ex.getResponseHeaders().add("Set-Cookie", r.cookie);
        ex.sendResponseHeaders(r.code, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Reply api(String key, Map<String, String> q, HttpExchange ex, byte[] body) {
        // Calls the app makes without a session.
        switch (key) {
            case "POST LoginEDP/PostLogin": return login(object(body));
            case "POST EDP/Register": return register(object(body));
            case "POST EDP/Verification": return verification(object(body));
            case "POST EDP/ForgetPassword": return forgetPassword(object(body));
            case "POST EDP/PasswordReset": return passwordReset(object(body));
            case "GET Advertisement/GetAdvertisementList": return ads(q);
        }
        String token = ex.getRequestHeaders().getFirst("Token");
        Parent me = token == null || !tokens.containsKey(token) ? null : parent(tokens.get(token));
        if (me == null) return new Reply(401, result(false, "Invalid or expired session token", null, null));
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        switch (key) {
            case "POST Common/PostLogout": tokens.remove(token); return ok(result(true, "You have been logged out", null, me.id));
            case "POST LoginEDP/PostSaveAPNSToken": me.fcmToken = str(object(body), "mobileToken"); return ok(result(true, "Token saved", null, me.id));
            case "GET LoginEDP/GetProfile": return ok(result(true, "", profile(me), me.id));
            case "POST LoginEDP/UpdateProfile": return updateProfile(me, multipart("LoginEDP/UpdateProfile", type, body));
            case "POST EDP/ChangePassword": return changePassword(me, object(body));
            case "GET Common/GetRelation": return relations();
            case "GET Bus/getStudentList": return studentList(me, null);
            case "GET Bus/GetStudentLocation": return studentList(me, q.get("StudentId"));
            case "GET Bus/GetStudentswithRadius": return studentsWithRadius(me);
            case "POST Bus/saveRadius": return saveRadius(me, object(body));
            case "GET Bus/GetStudentswithMapInfo": return studentsWithMapInfo(me);
            case "GET Bus/GetMapTraxStudentsBus": return busPositions(me, q.get("studentIDs"));
            case "GET Bus/GetStudentAssetAvailInBus": return assets(me, q.get("StudentID"));
            case "GET Bus/GetLastSanitization": return lastSanitization(me, q.get("VehicleID"));
            case "GET EDP/GetNotificationList": return notifications(me, q.get("PageSize"), q.get("PageNumber"));
            case "GET EDP/GetNotificationCount": return notificationCount(me);
            case "GET EDP/GetHelpMessageCategoryList": return helpCategories(me, q.get("Role"), q.get("SID"));
            case "POST EDP/PostSendHelp": return sendHelp(multipart("EDP/PostSendHelp", type, body));
            case "GET EDP/GetStudentViewerList": return viewers(me, q.get("StudentId"));
            case "POST EDP/PostStudentViewerPermission": return viewerPermission(me, object(body));
            case "POST EDP/PostStudentViewerDelete": return viewerDelete(me, object(body));
            case "GET EDP/GetStudentImmunization": return immunization(me, q.get("studentID"));
            case "POST EDP/SaveStudentImmunization": return saveImmunization(me, array(body));
            case "GET LoginEDP/GetPendingRequest": return pendingRequests(me);
            case "GET LoginEDP/GetTotalPendingRequest": return ok(result(true, "", null, pending(me).size()));
            case "POST LoginEDP/PostRequestVerify": return requestVerify(me, object(body));
            case "POST LoginEDP/PostStudentFind": return studentFind(me, object(body));
            case "POST LoginEDP/PostStudentAddRequest": return studentAddRequest(me, array(body));
            case "GET Common/GetTransporterOfSameCampus": return ok(transporters(me, "true".equalsIgnoreCase(q.get("loggedIn"))));
            case "POST Message/PostSendMsgBOLO": return sendBolo(multipart("Message/PostSendMsgBOLO", type, body));
            case "POST Message/PostSendEmail": return sendEmail(me, multipart("Message/PostSendEmail", type, body));
            case "POST Message/PostSendMsg": return sendMsg(me, multipart("Message/PostSendMsg", type, body));
            case "POST FeedBack/PostFeedBack": return feedback(multipart("FeedBack/PostFeedBack", type, body));
            default: return new Reply(404, result(false, "Not found", null, null));
        }
    }

    // ---- accounts ----

    private Reply login(JsonObject b) {
        String user = str(b, "userName").trim(), password = str(b, "password");
        Post post = new Post("LoginEDP/PostLogin");
        post.fields.put("userName", user);
        keep(post);
        Parent p = null;
        for (Parent x : st.parents) {
            if (user.equalsIgnoreCase(x.userName) || user.equalsIgnoreCase(x.email)) p = x;
        }
        if (p == null || !p.password.equals(password)) return ok(result(false, "Invalid user name or password", null, null));
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, p.id);
        List<Map<String, Object>> persons = new ArrayList<>();
        for (Student s : studentsOf(p)) {
            persons.add(map("personId", s.id, "calAmpDeviceId", bus(s).calAmpDeviceID, "personName", s.name));
        }
        Map<String, Object> m = result(true, "Login successful", token, p.id);
        m.put("calAmpUserName", st.calAmp.userName);
        m.put("calAmpPassword", st.calAmp.password);
        m.put("personList", persons);
        m.put("totalStudent", persons.size());
        return ok(m);
    }

    private Reply register(JsonObject b) {
        String email = str(b, "email").trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return ok(result(false, "Please enter a valid e-mail address", null, null));
        if (byEmail(email) != null) return ok(result(false, "An account with this e-mail already exists", null, null));
        signupCodes.put(email.toLowerCase(), mail(email));
        return ok(result(true, "A verification code has been sent to " + email, null, null));
    }

    private Reply verification(JsonObject b) {
        String email = str(b, "email").trim();
        String code = str(b, "verificationCode");
        if (code.isEmpty() || !code.equals(signupCodes.get(email.toLowerCase()))) return ok(result(false, "The verification code is not valid", null, null));
        if (byEmail(email) != null) return ok(result(false, "An account with this e-mail already exists", null, null));
        String password = str(b, "password");
        if (password.isEmpty()) return ok(result(false, "A password is required", null, null));
        Parent p = new Parent();
        p.id = ++nextId;
        p.userName = p.email = email;
        p.password = password;
        p.firstName = str(b, "firstName");
        p.lastName = str(b, "lastName");
        p.gender = str(b, "gender");
        p.mobile = "";
        p.profilePhoto = p.profilePhotoURL = "";
        st.parents.add(p);
        signupCodes.remove(email.toLowerCase());
        return ok(result(true, "Your e-mail has been verified. You can log in now", null, p.id));
    }

    private Reply forgetPassword(JsonObject b) {
        String email = str(b, "email").trim();
        if (byEmail(email) == null) return ok(result(false, "No account found for this e-mail address", null, null));
        resetCodes.put(email.toLowerCase(), mail(email));
        return ok(result(true, "A password reset code has been sent to " + email, null, null));
    }

    private Reply passwordReset(JsonObject b) {
        String email = str(b, "email").trim(), code = str(b, "passwordResetOTP"), password = str(b, "newCredential");
        Parent p = byEmail(email);
        if (p == null || code.isEmpty() || !code.equals(resetCodes.get(email.toLowerCase()))) return ok(result(false, "The reset code is not valid", null, null));
        if (password.isEmpty()) return ok(result(false, "A new password is required", null, null));
        p.password = password;
        resetCodes.remove(email.toLowerCase());
        return ok(result(true, "Your password has been reset. You can log in with the new password", null, p.id));
    }

    private Reply changePassword(Parent me, JsonObject b) {
        if (!me.password.equals(str(b, "oldPassword"))) return ok(result(false, "The old password is not correct", null, null));
        if (str(b, "newPassword").isEmpty()) return ok(result(false, "A new password is required", null, null));
        me.password = str(b, "newPassword");
        return ok(result(true, "Your password has been changed", null, me.id));
    }

    private Map<String, Object> profile(Parent p) {
        return map("app_ID", 5, "firstName", p.firstName, "lastName", p.lastName, "gender", AppCrypto.encrypt(p.gender), "email", p.email,
                "mobile", p.mobile, "profilePhoto", p.profilePhoto, "profilePhotoURL", p.profilePhotoURL);
    }

    private Reply updateProfile(Parent me, Post post) {
        String first = AppCrypto.decrypt(post.fields.getOrDefault("FirstName", "")).trim();
        if (first.isEmpty()) return ok(result(false, "First name is required", null, null));
        me.firstName = first;
        me.lastName = AppCrypto.decrypt(post.fields.getOrDefault("LastName", me.lastName));
        me.mobile = AppCrypto.decrypt(post.fields.getOrDefault("Mobile", me.mobile));
        me.gender = AppCrypto.decrypt(post.fields.getOrDefault("Gender", me.gender));
        for (FilePart f : post.files) {
            if (!f.field.equals("ProfilePhoto")) continue;
            String name = "profile-" + me.id + "-" + (++nextId) + "-" + f.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
            files.put(name, f);
            me.profilePhoto = f.fileName;
            me.profilePhotoURL = "http://127.0.0.1:" + port() + "/files/" + name;
        }
        keep(post);
        Map<String, Object> m = result(true, "Profile updated", null, me.id);
        m.put("filePath", me.profilePhotoURL);
        return ok(m);
    }

    private Reply relations() {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String r : st.relations) list.add(map("value", r, "text", r, "selected", false, "disabled", false));
        return ok(result(true, "", list, null));
    }

    // ---- students, stops, buses ----

    private Map<String, Object> studentRecord(Student s, Link l) {
        Map<String, Object> m = map("studentID", s.id, "name", s.name, "profileImage", s.profileImage, "campusName", campus(s).name,
                "lastTrackedLat", s.lastTrackedLat, "lastTrackedLng", s.lastTrackedLng, "lastTrackedTime", s.lastTrackedTime,
                "lastLocation", s.lastLocation, "companyID", s.companyID, "onTheBusPaidVersion", false, "dobEnc", s.dob);
        m.putAll(map("infected", s.infected, "quarantine", s.quarantine, "disease", s.disease, "quarantineStartDate", s.quarantineStartDate,
                "quarantineEndDate", s.quarantineEndDate, "isPrimaryContactPerson", l.primary));
        return m;
    }

    private Reply studentList(Parent me, String studentId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : studentsOf(me)) {
            if (studentId == null || studentId.equals(String.valueOf(s.id))) list.add(studentRecord(s, link(me, s.id)));
        }
        return ok(result(true, "", list, me.id));
    }

    private Reply studentsWithRadius(Parent me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : studentsOf(me)) {
            list.add(map("busStopID", s.stop.id, "stopName", s.stop.name, "stopLat", s.stop.lat, "stopLong", s.stop.lng, "radius", s.radius,
                    "userID", String.valueOf(me.id), "studentID", s.id, "name", s.name, "point", s.point));
        }
        return ok(result(true, "", list, me.id));
    }

    private Reply saveRadius(Parent me, JsonObject b) {
        Student s = myStudent(me, str(b, "studentID"));
        if (s == null) return ok(result(false, "Student not found", null, null));
        if (!str(b, "busStopID").equals(String.valueOf(s.stop.id))) return ok(result(false, "This stop is not the student's stop", null, null));
        String radius = str(b, "radius").trim();
        try {
            if (Double.parseDouble(radius) < 0) throw new NumberFormatException();
        } catch (NumberFormatException e) {
            return ok(result(false, "The radius is not valid", null, null));
        }
        s.radius = radius;
        s.point = str(b, "point");
        return ok(result(true, "Radius saved", null, s.id));
    }

    private Reply studentsWithMapInfo(Parent me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Student s : studentsOf(me)) {
            Bus b = bus(s);
            Place c = campus(s);
            Map<String, Object> m = map("studentID", s.id, "name", s.name, "profileImage", s.profileImage, "vehicleID", b.id,
                    "tripActive", b.tripActive, "routeType", b.routeType, "driverTransporterID", b.driverTransporterID,
                    "driverTeamID", b.teamId, "calAmpDeviceID", b.calAmpDeviceID, "radius", s.radius);
            m.putAll(map("stopID", s.stop.id, "stopName", s.stop.name, "stopLat", s.stop.lat, "stopLong", s.stop.lng,
                    "startPointID", b.startPoint.id, "startPointName", b.startPoint.name, "startPointLat", b.startPoint.lat, "startPointLong", b.startPoint.lng));
            m.putAll(map("schoolPointID", c.id, "schoolName", c.name, "schoolLat", c.lat, "schoolLong", c.lng,
                    "finishPointID", c.id, "finishPointName", c.name, "finishPointLat", c.lat, "finishPointLong", c.lng));
            list.add(m);
        }
        return ok(result(true, "", list, me.id));
    }

    private Reply busPositions(Parent me, String studentIds) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<Integer> seen = new ArrayList<>();
        for (Student s : studentsOf(me)) {
            Bus b = bus(s);
            if ((studentIds != null && !studentIds.equals(String.valueOf(s.id))) || seen.contains(b.id)) continue;
            seen.add(b.id);
            StringBuilder assets = new StringBuilder();
            for (JsonObject a : b.assets) assets.append(assets.length() == 0 ? "" : ", ").append(a.get("assetName").getAsString());
            list.add(map("recordID", String.valueOf(b.id), "myVehicle", true, "teamId", String.valueOf(b.teamId), "teamName", b.teamName,
                    "lat", b.lat, "long", b.lng, "connectionStatus", true, "createdDate", b.updated, "dispatchType", b.routeType,
                    "onDispatch", b.tripActive, "address", b.address, "fullName", b.driverName, "assets", assets.toString()));
        }
        return ok(result(true, "", list, me.id));
    }

    private Reply assets(Parent me, String studentId) {
        Student s = myStudent(me, studentId);
        if (s == null) return ok(result(false, "Student not found", null, null));
        return ok(result(true, "", bus(s).assets, s.id));
    }

    private Reply lastSanitization(Parent me, String vehicleId) {
        for (Student s : studentsOf(me)) {
            Bus b = bus(s);
            if (!String.valueOf(b.id).equals(vehicleId)) continue;
            if (b.sanitization == null) return ok(result(false, "No sanitization recorded for this bus", null, b.id));
            return ok(result(true, "", b.sanitization, b.id));
        }
        return ok(result(false, "Vehicle not found", null, null));
    }

    private List<Map<String, Object>> transporters(Parent me, boolean loggedInOnly) {
        List<Integer> campuses = new ArrayList<>();
        for (Student s : studentsOf(me)) campuses.add(s.campusId);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Transporter t : st.transporters) {
            if (campuses.contains(t.campusId) && (t.loggedIn || !loggedInOnly)) list.add(map("transporterID", t.transporterID, "transporter", t.transporter));
        }
        return list;
    }

    // ---- notifications and help ----

    private Reply notifications(Parent me, String pageSize, String pageNumber) {
        int size = pageSize == null ? 20 : Integer.parseInt(pageSize), page = pageNumber == null ? 1 : Integer.parseInt(pageNumber);
        List<Notification> mine = new ArrayList<>();
        for (Notification n : st.notifications) if (n.parentId == me.id) mine.add(n);
        List<JsonObject> list = new ArrayList<>();
        for (int i = Math.max(0, (page - 1) * size); i < Math.min(mine.size(), page * size); i++) {
            Notification n = mine.get(i);
            JsonObject o = gson.toJsonTree(n).getAsJsonObject();
            o.remove("parentId");
            list.add(o);
            // Listing delivers it: the next load shows it as received.
            if (!Boolean.TRUE.equals(n.isReceived)) {
                n.isReceived = true;
                n.receivedDateTime = LocalDateTime.now().format(ISO);
            }
        }
        return ok(result(true, "", list, mine.size()));
    }

    private Reply notificationCount(Parent me) {
        int unread = 0;
        for (Notification n : st.notifications) if (n.parentId == me.id && !Boolean.TRUE.equals(n.isReceived)) unread++;
        return ok(result(true, "", null, unread));
    }

    private Reply helpCategories(Parent me, String role, String studentId) {
        if (myStudent(me, studentId) == null) return ok(result(false, "Student not found", null, null));
        List<Map<String, Object>> list = new ArrayList<>();
        for (HelpCategory c : st.helpCategories) {
            if (role == null || role.equalsIgnoreCase(c.role)) list.add(map("pK_HelpCategoryID", c.pK_HelpCategoryID, "helpCategoryDesc", c.helpCategoryDesc));
        }
        return ok(result(true, "", list, null));
    }

    private Reply sendHelp(Post post) {
        keep(post);
        return ok(result(true, "Your message has been sent to the school", null, ++nextId));
    }

    // ---- viewers ----

    private Reply viewers(Parent me, String studentId) {
        Student s = myStudent(me, studentId);
        if (s == null || !link(me, s.id).primary) return ok(result(false, "Only the student's primary contact can manage access", null, null));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Link l : st.links) {
            if (l.studentId != s.id || l.parentId == me.id) continue;
            Parent p = parent(l.parentId);
            list.add(map("studentParentID", l.id, "studentID", s.id, "firstName", p.firstName, "lastName", p.lastName, "relation", l.relation,
                    "createdDate", l.createdDate, "viewerProfilePhoto", p.profilePhotoURL, "enable", l.enable));
        }
        return ok(result(true, "", list, s.id));
    }

    /** A viewer's link, when the caller is the primary contact of its student. */
    private Link viewerLink(Parent me, String studentParentId) {
        for (Link l : st.links) {
            if (String.valueOf(l.id).equals(studentParentId) && l.parentId != me.id) {
                Link mine = link(me, l.studentId);
                return mine != null && mine.primary ? l : null;
            }
        }
        return null;
    }

    private Reply viewerPermission(Parent me, JsonObject b) {
        Link l = viewerLink(me, str(b, "studentParentID"));
        if (l == null) return ok(result(false, "Viewer not found", null, null));
        l.enable = Boolean.parseBoolean(str(b, "status"));
        return ok(result(true, l.enable ? "Tracking enabled" : "Tracking disabled", null, l.id));
    }

    private Reply viewerDelete(Parent me, JsonObject b) {
        Link l = viewerLink(me, str(b, "studentParentID"));
        if (l == null) return ok(result(false, "Viewer not found", null, null));
        st.links.remove(l);
        return ok(result(true, "Tracking access removed", null, l.id));
    }

    // ---- immunization ----

    private Reply immunization(Parent me, String studentId) {
        Student s = myStudent(me, studentId);
        if (s == null) return ok(result(false, "Student not found", null, null));
        List<Vaccine> list = new ArrayList<>();
        for (Vaccine v : st.vaccines) if (v.studentID == s.id) list.add(v);
        return ok(result(true, "", list, s.id));
    }

    private Reply saveImmunization(Parent me, JsonArray body) {
        List<Vaccine> updates = new ArrayList<>();
        for (JsonElement e : body) {
            Vaccine u = gson.fromJson(e, Vaccine.class);
            if (u.studentID == null || myStudent(me, String.valueOf(u.studentID)) == null) return ok(result(false, "Student not found", null, null));
            if (vaccine(u.studentID, u.pK_VaccineID) == null) return ok(result(false, "Vaccine not found", null, null));
            updates.add(u);
        }
        for (Vaccine u : updates) {
            Vaccine v = vaccine(u.studentID, u.pK_VaccineID);
            if (u.dates != null) v.dates = u.dates;
            if (u.doses != null) v.doses = u.doses;
        }
        return ok(result(true, "Immunization record saved", null, updates.size()));
    }

    // ---- share requests ----

    private List<Request> pending(Parent me) {
        List<Request> list = new ArrayList<>();
        for (Request r : st.requests) {
            Link l = link(me, r.studentId);
            if (r.status.equals("pending") && l != null && l.primary) list.add(r);
        }
        return list;
    }

    private Reply pendingRequests(Parent me) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Request r : pending(me)) {
            Parent p = parent(r.parentId);
            Student s = student(r.studentId);
            list.add(map("pK_RequestID", String.valueOf(r.id), "fK_StudentID", s.id, "studentName", s.name, "grade", s.grade,
                    "studentProfilePhoto", s.profileImage, "requestorUserName", p.userName, "requestorName", p.firstName + " " + p.lastName,
                    "relation", r.relation, "requestedDate", r.requestedDate, "mobile", p.mobile, "gender", p.gender, "profilePhoto", p.profilePhotoURL));
        }
        return ok(result(true, "", list, me.id));
    }

    private Reply requestVerify(Parent me, JsonObject b) {
        Request req = null;
        for (Request r : pending(me)) if (String.valueOf(r.id).equals(str(b, "pK_RequestID"))) req = r;
        if (req == null) return ok(result(false, "Request not found", null, null));
        if (Boolean.parseBoolean(str(b, "requestStatus"))) {
            Link l = new Link();
            l.id = ++nextId;
            l.studentId = req.studentId;
            l.parentId = req.parentId;
            l.relation = req.relation;
            l.enable = true;
            l.createdDate = LocalDateTime.now().format(ISO);
            st.links.add(l);
            req.status = "accepted";
        } else {
            req.status = "rejected";
            req.reason = str(b, "discription");
        }
        return ok(result(true, "Request " + req.status, null, String.valueOf(req.id)));
    }

    private Student findStudent(JsonObject b) {
        LocalDate dob = date(str(b, "dob"));
        for (Student s : st.students) {
            if (s.code.equalsIgnoreCase(str(b, "code").trim()) && date(s.dob).equals(dob)) return s;
        }
        return null;
    }

    private Reply studentFind(Parent me, JsonObject b) {
        if (str(b, "code").trim().isEmpty() || str(b, "dob").trim().isEmpty()) return ok(result(false, "Student code and birth date are required", null, null));
        Student s = findStudent(b);
        if (s == null) return ok(result(false, "No student matches this code and birth date", null, null));
        if (link(me, s.id) != null) return ok(result(false, s.name + " is already in your list", null, null));
        return ok(result(true, String.valueOf(s.id),
                map("studentID", s.id, "name", s.name, "campusName", campus(s).name, "profileImage", s.profileImage, "grade", s.grade), s.id));
    }

    private Reply studentAddRequest(Parent me, JsonArray body) {
        List<Request> adds = new ArrayList<>();
        for (JsonElement e : body) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Student s = findStudent(o);
            if (s == null) return ok(result(false, "No student matches code " + str(o, "code") + " and its birth date", null, null));
            if (str(o, "relation").trim().isEmpty()) return ok(result(false, "Please choose your relation to " + s.name, null, null));
            if (link(me, s.id) != null) return ok(result(false, s.name + " is already in your list", null, null));
            for (Request r : st.requests) {
                if (r.studentId == s.id && r.parentId == me.id && r.status.equals("pending")) return ok(result(false, "A request for " + s.name + " is already pending", null, null));
            }
            Request r = new Request();
            r.studentId = s.id;
            r.parentId = me.id;
            r.relation = str(o, "relation");
            r.requestedDate = LocalDateTime.now().format(ISO);
            r.status = "pending";
            adds.add(r);
        }
        if (adds.isEmpty()) return ok(result(false, "No student to add", null, null));
        for (Request r : adds) {
            r.id = ++nextId;
            st.requests.add(r);
        }
        return ok(result(true, "Your request has been sent to the student's primary contact", null, adds.size()));
    }

    // ---- messages ----

    private Reply sendBolo(Post post) {
        if (post.fields.getOrDefault("msgText", "").trim().isEmpty()) return ok(result(false, "Please enter a message", null, null));
        keep(post);
        return ok(result(true, "BOLO alert sent", null, ++nextId));
    }

    private Reply sendEmail(Parent me, Post post) {
        if (post.fields.getOrDefault("msgText", "").trim().isEmpty()) return ok(result(false, "Please enter a message", null, null));
        for (Map<String, Object> t : transporters(me, false)) {
            if (String.valueOf(t.get("transporterID")).equals(post.fields.get("ReceiverTransporterID"))) {
                keep(post);
                return ok(result(true, "E-mail sent to " + t.get("transporter"), null, ++nextId));
            }
        }
        return ok(result(false, "Please choose a recipient", null, null));
    }

    private Reply sendMsg(Parent me, Post post) {
        if (post.fields.getOrDefault("msgText", "").trim().isEmpty()) return ok(result(false, "Please enter a message", null, null));
        for (Student s : studentsOf(me)) {
            Bus b = bus(s);
            if (String.valueOf(b.driverTransporterID).equals(post.fields.get("ReceiverTransporterID"))) {
                keep(post);
                return ok(result(true, "Message sent to " + b.driverName, null, ++nextId));
            }
        }
        return ok(result(false, "Driver not found", null, null));
    }

    private Reply feedback(Post post) {
        if (post.fields.getOrDefault("FeedBackDesc", "").trim().isEmpty()) return ok(result(false, "Please enter your feedback", null, null));
        keep(post);
        return ok(result(true, "Thank you for your feedback", null, ++nextId));
    }

    // ---- advertisements ----

    private Reply ads(Map<String, String> q) {
        String country = q.getOrDefault("CountryISO2", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Ad a : st.ads) {
            if (q.get("AppID") != null && !q.get("AppID").equals(String.valueOf(a.appID))) continue;
            if (q.get("Event") != null && !q.get("Event").equals(String.valueOf(a.event))) continue;
            if (!a.countries.isEmpty() && a.countries.stream().noneMatch(country::equalsIgnoreCase)) continue;
            list.add(map("id", a.id, "name", a.name, "duration", a.duration, "file", a.file, "url", a.url, "enabled", a.enabled));
        }
        if (list.isEmpty()) return ok(result(false, "No advertisement", null, null));
        return ok(result(true, "", list, null));
    }

    // ---- Google Directions stand-in ----

    private Reply directions(Map<String, String> q) {
        // Only "lat,lng" text is read here, so an origin or destination given as an address or
        // place ID, which the Directions API would geocode, gets INVALID_REQUEST instead of a
        // route.
        double[] from = latLng(q.get("origin")), to = latLng(q.get("destination"));
        if (from == null || to == null) return ok(map("status", "INVALID_REQUEST", "routes", new ArrayList<>(), "geocoded_waypoints", new ArrayList<>()));
        double rad = Math.PI / 180, dLat = (to[0] - from[0]) * rad, dLng = (to[1] - from[1]) * rad;
        double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(from[0] * rad) * Math.cos(to[0] * rad) * Math.pow(Math.sin(dLng / 2), 2);
        int meters = (int) Math.round(2 * 6371000 * Math.asin(Math.sqrt(h)));
        int seconds = (int) Math.round(meters / (SPEED_KMH * 1000 / 3600));
        int minutes = Math.max(1, Math.round(seconds / 60f));
        String time = minutes < 60 ? minutes + (minutes == 1 ? " min" : " mins")
                : minutes / 60 + (minutes / 60 == 1 ? " hour " : " hours ") + minutes % 60 + (minutes % 60 == 1 ? " min" : " mins");
        // The distance text here is always metric, whereas the Directions API by default writes it
        // in the unit system of the origin's country unless a units parameter is sent.
        String distance = meters < 1000 ? meters + " m" : String.format(Locale.US, "%.1f km", meters / 1000.0);
        // The leg has no start_location, which a Directions API leg carries, and its start_address
        // and end_address repeat the query text rather than geocoded addresses.
        Map<String, Object> leg = map("distance", map("text", distance, "value", meters), "duration", map("text", time, "value", seconds),
                "start_address", q.get("origin"), "end_address", q.get("destination"), "end_location", map("lat", to[0], "lng", to[1]),
                "steps", new ArrayList<>(), "traffic_speed_entry", new ArrayList<>(), "via_waypoint", new ArrayList<>());
        List<Object> routes = new ArrayList<>();
        // The one route here has no steps, bounds or overview_polyline, all of which a Directions
        // API route carries, and its single leg runs straight from origin to destination instead
        // of along roads.
        routes.add(map("legs", List.of(leg), "summary", "Straight line", "warnings", new ArrayList<>(), "waypoint_order", new ArrayList<>()));
        return ok(map("status", "OK", "geocoded_waypoints", new ArrayList<>(), "routes", routes));
    }

    private static double[] latLng(String s) {
        try {
            String[] p = s.split(",");
            return new double[]{Double.parseDouble(p[0].trim()), Double.parseDouble(p[1].trim())};
        } catch (RuntimeException e) {
            return null;
        }
    }

    // ---- CalAmp stand-in ----

    private Reply calAmp(String key, Map<String, String> q, String cookie) {
        if (key.equals("POST services/login")) {
            if (!st.calAmp.userName.equals(q.get("username")) || !st.calAmp.password.equals(q.get("password"))) {
                return new Reply(401, map("errors", List.of("Invalid user name or password")));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            calAmpTokens.add(token);
            Reply r = ok(map("authToken", token));
            r.cookie = "authToken=" + token + "; Path=/";
            return r;
        }
        Matcher m = Pattern.compile("GET results/events/device/([^/]+)/avl/lastknownposition").matcher(key);
        if (!m.matches()) return new Reply(404, map("errors", List.of("Not found")));
        Matcher c = Pattern.compile("authToken=([^;\\s]+)").matcher(cookie == null ? "" : cookie);
        if (!c.find() || !calAmpTokens.contains(c.group(1))) return new Reply(401, map("errors", List.of("Not authenticated")));
        List<Object> results = new ArrayList<>();
        for (Bus b : st.buses) {
            if (b.calAmpDeviceID == null || !String.valueOf(b.calAmpDeviceID).equals(m.group(1))) continue;
            results.add(map("avlEvent", map("deviceId", b.calAmpDeviceID, "deviceName", b.name, "latitude", b.lat, "longitude", b.lng,
                    "heading", b.heading, "eventTime", b.updated, "timeOfFix", b.updated, "eventType", "PERIODIC_REPORT", "fixStatus", true,
                    "address", map("street", b.address))));
        }
        return ok(map("response", map("first", true, "last", true, "totalElements", results.size(), "totalPages", 1,
                "numberOfElements", results.size(), "errors", results.isEmpty() ? List.of("Unknown device " + m.group(1)) : List.of(), "results", results)));
    }

    // ---- lookups ----

    private Parent parent(int id) {
        for (Parent p : st.parents) if (p.id == id) return p;
        return null;
    }

    private Parent byEmail(String email) {
        for (Parent p : st.parents) if (p.email.equalsIgnoreCase(email.trim())) return p;
        return null;
    }

    private Student student(int id) {
        for (Student s : st.students) if (s.id == id) return s;
        return null;
    }

    private Place campus(Student s) {
        for (Place c : st.campuses) if (c.id == s.campusId) return c;
        return null;
    }

    private Bus bus(Student s) {
        for (Bus b : st.buses) if (b.id == s.busId) return b;
        return null;
    }

    private Vaccine vaccine(Integer studentId, Integer vaccineId) {
        for (Vaccine v : st.vaccines) if (v.studentID.equals(studentId) && v.pK_VaccineID.equals(vaccineId)) return v;
        return null;
    }

    /** The parent's link to a student, when tracking is enabled for it. */
    private Link link(Parent p, int studentId) {
        for (Link l : st.links) if (l.parentId == p.id && l.studentId == studentId && l.enable) return l;
        return null;
    }

    private List<Student> studentsOf(Parent p) {
        List<Student> list = new ArrayList<>();
        for (Link l : st.links) if (l.parentId == p.id && l.enable) list.add(student(l.studentId));
        return list;
    }

    private Student myStudent(Parent me, String studentId) {
        for (Student s : studentsOf(me)) if (String.valueOf(s.id).equals(studentId)) return s;
        return null;
    }

    // ---- helpers ----

    private String mail(String email) {
        String code;
        do {
            code = String.format("%06d", random.nextInt(1000000));
        } while (code.equals(lastMailed.get(email.toLowerCase()))); // a new code replaces the last
        lastMailed.put(email.toLowerCase(), code);
        System.out.println("[mail] code for " + email + ": " + code);
        return code;
    }

    private Post multipart(String endpoint, String contentType, byte[] body) {
        Post post = new Post(endpoint);
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (bm.find()) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + bm.group(1)))) {
                int sep = part.indexOf("\r\n\r\n");
                if (sep < 0) continue;
                String head = part.substring(0, sep), content = part.substring(sep + 4);
                if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
                String name = headerAttr(head, "name"), fileName = headerAttr(head, "filename");
                if (name == null) continue;
                byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                if (fileName == null) {
                    post.fields.put(name, new String(bytes, StandardCharsets.UTF_8));
                } else {
                    Matcher t = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(head);
                    post.files.add(new FilePart(name, fileName, t.find() ? t.group(1) : "application/octet-stream", bytes));
                }
            }
        }
        return post;
    }

    /** Keeps a post for posts(endpoint). */
    private void keep(Post post) { posts.computeIfAbsent(post.endpoint, k -> new ArrayList<>()).add(post); }

    private static String headerAttr(String head, String key) {
        Matcher m = Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(decode(kv.substring(0, i)), decode(kv.substring(i + 1)));
        }
        return q;
    }

    private static String decode(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static JsonObject object(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static JsonArray array(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
        } catch (RuntimeException e) {
            return new JsonArray();
        }
    }

    /**
     * The server's side of ProfileActivity's AESCrypt: the SHA-256 hash of its key string is the
     * AES key and its first 16 bytes the IV; CBC with PKCS#7 padding, Base64 text.
     */
    static class AppCrypto {
        private static final String KEY = "YOUR_AES_KEY";

        private static Cipher cipher(int mode) throws GeneralSecurityException {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(KEY.getBytes(StandardCharsets.UTF_8));
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(hash, "AES"), new IvParameterSpec(Arrays.copyOf(hash, 16)));
            return c;
        }

        static String encrypt(String text) {
            if (text == null) return null;
            try {
                return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        /** Cipher text of the key, decrypted; anything else as it is. */
        static String decrypt(String text) {
            if (text == null) return null;
            try {
                return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getMimeDecoder().decode(text)), StandardCharsets.UTF_8);
            } catch (GeneralSecurityException | IllegalArgumentException e) {
                return text;
            }
        }
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    /** A date as "yyyy-MM-dd" (leading zeros optional) or "MM/dd/yyyy"; null when neither. */
    private static LocalDate date(String s) {
        String[] p = s.trim().split("\\D+");
        try {
            if (p.length == 3 && p[0].length() == 4) return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
            if (p.length == 3) return LocalDate.of(Integer.parseInt(p[2]), Integer.parseInt(p[0]), Integer.parseInt(p[1]));
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }

    private static Map<String, Object> result(boolean status, String message, Object record, Object recordID) {
        return map("status", status, "message", message, "record", record, "recordID", recordID);
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static Reply ok(Object body) { return new Reply(200, body); }
}
