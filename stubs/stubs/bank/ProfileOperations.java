/*
 * Bank gateway stand-in (stubs.bank): pairing, login and the session, the PIN, the profile's
 * settings, regulations, authorizations and notices, and the catalogues read before login.
 * Not part of the app. Replies use the app's domain classes where they are compiled, else JSON
 * objects with the field names of the app's classes (named in each method).
 */
package stubs.bank;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.security.PublicKey;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import pl.com.bravivex.mobilenet.client.model.domain.pairing.PeselBirthStep;
import pl.com.bravivex.mobilenet.client.model.domain.pairing.PersonalDataType;
import pl.com.bravivex.mobilenet.client.model.domain.response.LoginWithAttestationResponse;
import pl.com.bravivex.mobilenet.client.model.domain.response.PairingPersonalDataResponse;
import pl.com.bravivex.mobilenet.client.model.enums.AttestationState;
import pl.com.bravivex.mobilenet.client.model.enums.AuthType;
import stubs.bank.BankGateway.Call;
import stubs.bank.BankGateway.Reply;

final class ProfileOperations {
    /** The app asks for pages of 25 (offset = (page - 1) * 25 in NoticesActivity and AuthListTask). */
    private static final int NOTICES_PAGE = 25;
    private static final int AUTHORIZATIONS_PAGE = 25;

    private ProfileOperations() {
    }

    static void register(BankGateway gateway) {
        gateway.register("pairingPreparePersonalData", "", ProfileOperations::pairingPreparePersonalData);
        gateway.register("checkCredentials", "", ProfileOperations::checkCredentials);
        gateway.register("pairProfile", "", ProfileOperations::pairProfile);
        gateway.register("login", "", ProfileOperations::login);
        gateway.register("logout", "T", call -> {
            call.data.sessions.remove(call.session.token);
            return Reply.result("LOGOUT_SUCCESS");
        });
        gateway.register("getApplicationSettings", "", ProfileOperations::getApplicationSettings);
        gateway.register("updateFcm", "", call -> {
            if (call.profile == null) return Reply.result("FCM_UPDATE_FAILED");
            call.profile.fcmToken = call.get("fcmToken");
            return Reply.result("FCM_UPDATE_SUCCESS");
        });
        gateway.register("checkPin", "PT", call -> Reply.result("PIN_OK"));
        gateway.register("changePin", "RPT", call -> {
            String newPin = call.get("newPin");
            if (newPin == null || newPin.isEmpty()) return Reply.result("WRONG_INPUT");
            call.profile.pinVerifier = newPin;
            return Reply.result("PIN_CHANGED");
        });
        gateway.register("deleteProfile", "PT", call -> {
            call.data.deleteProfile(call.profile.profileId);
            return Reply.result("DELETE_PROFILE_SUCCESS");
        });
        gateway.register("getRegulationsToApprove", "", ProfileOperations::getRegulationsToApprove);
        gateway.register("approveRegulation", "PT", ProfileOperations::approveRegulation);
        gateway.register("getUserInfo", "RT", ProfileOperations::getUserInfo);
        gateway.register("getAuthorizations", "", ProfileOperations::getAuthorizations);
        gateway.register("getAuthorization", "T", ProfileOperations::getAuthorization);
        gateway.register("getAuthorizationsHistory", "T", ProfileOperations::getAuthorizationsHistory);
        gateway.register("changeAuthorizationState", "T", ProfileOperations::changeAuthorizationState);
        gateway.register("getNotices", "RT", ProfileOperations::getNotices);
        gateway.register("getNotice", "RT", ProfileOperations::getNotice);
        gateway.register("getAppVersion", "", ProfileOperations::getAppVersion);
        gateway.register("getNovelties", "", ProfileOperations::getNovelties);
        gateway.register("getPointsOfInterest", "", call -> Reply.plain(BankData.JSON.writeValueAsString(
                BankData.JSON.createObjectNode().set("pointOfInterests", call.data.pointsOfInterest))));
        gateway.register("getAvailableFundsPercentSettings", "T", ProfileOperations::getAvailableFundsPercentSettings);
        gateway.register("updateAvailableFundsPercentSettings", "T", ProfileOperations::updateAvailableFundsPercentSettings);
        gateway.register("getBlikRegulationUrl", "RT", call -> Reply.encrypted(
                BankData.JSON.createObjectNode().put("url", call.data.settings.blikRegulationUrl)));
        gateway.register("getBluemediaRegulationUrl", "RT", call -> Reply.encrypted(
                BankData.JSON.createObjectNode().put("bluemediaRegulationUrl", call.data.settings.bluemediaRegulationUrl)));
    }

    // ---- pairing

    /** PLAIN PairingPersonalDataResponse: whether the third step asks for the PESEL or the birth date. */
    static Reply pairingPreparePersonalData(Call call) throws Exception {
        BankData.Customer customer = call.data.customerByLogin(call.bank.code, call.get("login"), call.get("system"));
        if (customer == null) {
            return Reply.result("INCORRECT_LOGIN_OR_INITIAL_CODE");
        }
        PeselBirthStep step = "PESEL".equals(customer.personalDataType)
                ? PeselBirthStep.builder().personalDataType(PersonalDataType.PESEL).peselMask(customer.peselMask).build()
                : PeselBirthStep.builder().personalDataType(PersonalDataType.BIRTH_DAY).build();
        return Reply.plain(BankData.JSON.writeValueAsString(PairingPersonalDataResponse.builder().peselBirthStep(step).build()));
    }

    /** PLAIN: the new 32-character profile id, or why the pairing data is refused. */
    static Reply checkCredentials(Call call) {
        BankData.Customer customer = call.data.customerByLogin(call.bank.code, call.get("login"), call.get("system"));
        Reply refused = activationRefused(call, customer);
        if (refused != null) {
            return refused;
        }
        String personal = call.get("personalPairingData");
        String expected = "PESEL".equals(customer.personalDataType) ? masked(customer.pesel, customer.peselMask) : customer.birthDate;
        if (personal == null || !personal.equals(expected)) {
            return Reply.result("INCORRECT_CREDENTIALS");
        }
        BankData.Profile profile = new BankData.Profile();
        profile.profileId = GatewayCrypto.randomHex(32);
        profile.customerId = customer.customerId;
        profile.bankCode = call.bank.code;
        call.data.profiles.put(profile.profileId, profile);
        return Reply.plain(profile.profileId);
    }

    /** The PESEL as the app sends it (PairingPeselClickListener): the asked digits (mask '0') in place, '*' elsewhere. */
    private static String masked(String pesel, String mask) {
        StringBuilder sent = new StringBuilder();
        for (int i = 0; i < pesel.length(); i++) {
            sent.append(mask.charAt(i) == '*' ? '*' : pesel.charAt(i));
        }
        return sent.toString();
    }

    /** Null when the customer exists and the message carries the hash of a live activation code. */
    private static Reply activationRefused(Call call, BankData.Customer customer) {
        if (customer == null) {
            return Reply.result("INCORRECT_LOGIN_OR_INITIAL_CODE");
        }
        if (customer.activationCode == null) {
            return Reply.result("INITIAL_CODE_NOT_FOUND");
        }
        if (customer.activationValidUntil != null && LocalDate.now().isAfter(LocalDate.parse(customer.activationValidUntil))) {
            return Reply.result("INITIAL_CODE_EXPIRED");
        }
        if (!GatewayCrypto.sameText(call.get("password"), GatewayCrypto.sha512Hex(customer.activationCode))) {
            return Reply.result("INCORRECT_LOGIN_OR_INITIAL_CODE");
        }
        return null;
    }

    /**
     * ENC PairProfileResponse{responseResult, gpcKey} to the device key just received: binds the
     * device (key, PIN verifier, name, platform) to the profile made by checkCredentials and uses
     * up the activation code.
     */
    static Reply pairProfile(Call call) {
        BankData.Profile profile = call.data.profiles.get(call.get("profileId"));
        BankData.Customer customer = call.data.customerByLogin(call.bank.code, call.get("login"), call.get("system"));
        if (profile == null || !"PENDING".equals(profile.state) || customer == null
                || !customer.customerId.equals(profile.customerId) || activationRefused(call, customer) != null
                || call.get("pin") == null || call.get("publicKey") == null) {
            return Reply.result("FAIL_TO_PAIR_PROFILE");
        }
        PublicKey deviceKey;
        try {
            deviceKey = GatewayCrypto.publicKey(call.get("publicKey"));
        } catch (Exception e) {
            return Reply.result("FAIL_TO_PAIR_PROFILE");
        }
        profile.devicePublicKey = deviceKey;
        profile.pinVerifier = call.get("pin");
        profile.deviceName = call.get("name");
        profile.platform = call.get("platform");
        profile.fcmToken = call.get("fcmToken");
        profile.localProfileId = call.get("localProfileId");
        profile.gpcKey = GatewayCrypto.randomHex(32);
        profile.state = "ACTIVE";
        customer.activationCode = null;
        call.bind(profile);
        call.replyKey = deviceKey;
        ObjectNode reply = BankData.JSON.createObjectNode();
        reply.put("responseResult", "PROFILE_HAS_BEEN_SAVED");
        reply.put("gpcKey", profile.gpcKey);
        return Reply.encrypted(reply);
    }

    // ---- login

    /**
     * ENC LoginWithAttestationResponse{token, sessionLength, attestationState}; a wrong PIN is
     * UNAUTHORIZED with the attempts left. The attestation (the POST body) is judged from what it
     * carries.
     */
    static Reply login(Call call) throws Exception {
        if (call.profile == null || !"ACTIVE".equals(call.profile.state)) {
            return Reply.result("PROFILE_NOT_FOUND");
        }
        Reply refused = BankGateway.checkPin(call, call.get("pin"));
        if (refused != null) {
            return refused;
        }
        AttestationState verdict = attestation(call);
        LoginWithAttestationResponse response = new LoginWithAttestationResponse(verdict);
        if (verdict == AttestationState.ERROR) {
            // the app closes on ERROR: no session for it
            return Reply.encrypted(response);
        }
        BankData.Session session = new BankData.Session();
        session.token = GatewayCrypto.randomHex(40);
        session.profileId = call.profile.profileId;
        session.expiresAt = BankGateway.clock.getAsLong() + call.data.settings.sessionLength * 1000L;
        call.data.sessions.put(session.token, session);
        response.setToken(session.token);
        response.setSessionLength(call.data.settings.sessionLength);
        return Reply.encrypted(response);
    }

    /**
     * ERROR when the attestation names another app (package name or signing certificate) or the
     * device's error code says the caller is not the installed app (settings.attestationRefusedCodes);
     * WARNING otherwise: none sent, any other error code, or a Play Integrity token, which only
     * Google's servers can verify and this stand-in can't, so it never answers VALID.
     */
    static AttestationState attestation(Call call) throws Exception {
        if (call.body == null) {
            return AttestationState.WARNING;
        }
        JsonNode attestation = BankData.JSON.readTree(call.body);
        if (attestation == null || !attestation.isObject()) {
            return AttestationState.WARNING;
        }
        String packageName = attestation.path("apkPackageName").asText("");
        if (!packageName.isEmpty() && !packageName.equals(call.data.settings.appPackageName)) {
            return AttestationState.ERROR;
        }
        JsonNode digests = attestation.path("apkCertificateDigestSha256");
        if (digests.size() > 0 && !call.data.settings.appCertificateDigests.isEmpty()) {
            boolean known = false;
            for (JsonNode digest : digests) {
                known |= call.data.settings.appCertificateDigests.contains(digest.asText().trim());
            }
            if (!known) {
                return AttestationState.ERROR;
            }
        }
        if (call.data.settings.attestationRefusedCodes.contains(attestation.path("errorCode").asText(""))) {
            return AttestationState.ERROR;
        }
        return AttestationState.WARNING;
    }

    // ---- settings

    /** ENC UserParametersResponse{profileId, userParameters}: the customer's flags and counters. */
    static Reply getApplicationSettings(Call call) {
        if (call.profile == null || !"ACTIVE".equals(call.profile.state)) {
            return Reply.result("PROFILE_NOT_FOUND");
        }
        BankData.Customer customer = call.customer;
        ObjectNode parameters = customer.parameters.deepCopy();
        int pending = 0;
        for (BankData.Authorization authorization : customer.authorizations) {
            expire(authorization);
            if ("PENDING".equals(authorization.state)) pending++;
        }
        int unread = 0;
        for (BankData.Notice notice : customer.notices) {
            if (!notice.read) unread++;
        }
        parameters.put("numberOfAuthorizations", pending);
        parameters.put("numberOfNotices", unread);
        if (!parameters.has("connectionServicesStates")) {
            parameters.putArray("connectionServicesStates").add("OK");
        }
        ArrayNode novelties = parameters.putArray("currentNoveltiesIds");
        for (JsonNode novelty : call.data.novelties) {
            if (novelty.path("active").asBoolean()) novelties.add(novelty.path("id").asText());
        }
        ObjectNode blik = object(parameters, "blikParameters");
        blik.put("blikApplicationStatus", customer.blik.status);
        object(blik, "p2PParameters").put("enabled", customer.blik.aliasNumber != null);
        object(blik, "p2PRParameters").put("enabled", customer.blik.p2prEnabled);
        ObjectNode funds = object(parameters, "availableFundsPercentParameters");
        JsonNode settings = customer.availableFundsPercentSettings;
        funds.put("usesAvailableFundsPercentSettings", settings != null && settings.path("used").asBoolean());
        BankData.Account fundsAccount = settings == null ? null : customer.account(settings.path("accountNumber").asText());
        if (fundsAccount != null && settings.path("maxValue").asInt() > 0) {
            funds.put("availableFundsPercent", fundsAccount.availableBalance().multiply(java.math.BigDecimal.valueOf(100))
                    .divide(java.math.BigDecimal.valueOf(settings.path("maxValue").asInt()), 0, java.math.RoundingMode.DOWN).min(java.math.BigDecimal.valueOf(100)).intValue());
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.put("profileId", call.profile.profileId);
        response.set("userParameters", parameters);
        return Reply.encrypted(response);
    }

    private static ObjectNode object(ObjectNode parent, String name) {
        return parent.get(name) instanceof ObjectNode ? (ObjectNode) parent.get(name) : parent.putObject(name);
    }

    /** ENC GetAvailableFundsPercentSettingsResponse{availableFundsPercentSettingsDTO}. */
    static Reply getAvailableFundsPercentSettings(Call call) {
        if (call.customer.availableFundsPercentSettings == null) {
            return Reply.result("AVAILABLE_FUNDS_PERCENT_SETTINGS_NOT_SET");
        }
        return Reply.encrypted(BankData.JSON.createObjectNode()
                .set("availableFundsPercentSettingsDTO", call.customer.availableFundsPercentSettings));
    }

    /** Stores UpdateAvailableFundsPercentSettingsRequest{accountNumber, maxValue, used}. */
    static Reply updateAvailableFundsPercentSettings(Call call) throws Exception {
        JsonNode request = call.json("availableFundsPercentSettings");
        JsonNode account = request.path("accountNumber");
        if (request.path("maxValue").asInt() <= 0
                || (!account.isMissingNode() && !account.isNull() && call.customer.account(account.asText()) == null)) {
            return Reply.result("AVAILABLE_FUNDS_PERCENT_SETTINGS_INVALID_MAX_VALUE");
        }
        call.customer.availableFundsPercentSettings = (ObjectNode) request;
        return Reply.result("UPDATE_AVAILABLE_FUNDS_PERCENT_SETTINGS_SUCCESS");
    }

    /** ENC GetUserInfoResponse{userInfo{phoneNumber, phoneNumberAndPrefix{prefix, number}, clientType, hasAccountAsIndividualClient}}. */
    static Reply getUserInfo(Call call) {
        BankData.Customer customer = call.customer;
        ObjectNode info = BankData.JSON.createObjectNode();
        info.put("phoneNumber", customer.phonePrefix + customer.phoneNumber);
        info.putObject("phoneNumberAndPrefix").put("prefix", BlikOperations.plus(customer.phonePrefix)).put("number", customer.phoneNumber);
        info.put("clientType", customer.clientType);
        info.put("hasAccountAsIndividualClient", customer.hasAccountAsIndividualClient);
        return Reply.encrypted(BankData.JSON.createObjectNode().set("userInfo", info));
    }

    // ---- regulations

    /** ENC array of MobileRegulationDTO{regulationId, type, title, content}: those not approved yet. */
    static Reply getRegulationsToApprove(Call call) {
        if (call.customer == null) {
            return Reply.result("PROFILE_NOT_FOUND");
        }
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Regulation regulation : call.data.regulations) {
            if (!call.customer.approvedRegulations.containsKey(regulation.regulationId)) {
                list.addObject().put("regulationId", regulation.regulationId).put("type", regulation.type)
                        .put("title", regulation.title).put("content", regulation.content);
            }
        }
        return Reply.encrypted(list);
    }

    static Reply approveRegulation(Call call) {
        String id = call.get("regulationId");
        for (BankData.Regulation regulation : call.data.regulations) {
            if (String.valueOf(regulation.regulationId).equals(id)) {
                call.customer.approvedRegulations.put(regulation.regulationId, BankData.now());
                return Reply.result("REGULATION_APPROVED");
            }
        }
        return Reply.result("WRONG_INPUT");
    }

    // ---- authorizations (Auth{authId, type, state, authorizationMethod, details, expiresIn, generationTime, expirationTime, editTime})

    static void expire(BankData.Authorization authorization) {
        if ("PENDING".equals(authorization.state) && authorization.expiresAt < BankGateway.clock.getAsLong()) {
            authorization.state = "TIMEOUT";
            authorization.editTime = authorization.expirationTime;
        }
    }

    private static ObjectNode auth(BankData.Authorization authorization) {
        expire(authorization);
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("authId", authorization.authId);
        node.put("type", authorization.type);
        node.put("state", authorization.state);
        node.put("authorizationMethod", authorization.authorizationMethod);
        node.put("details", details(authorization));
        long expiresIn = Math.max(0, (authorization.expiresAt - BankGateway.clock.getAsLong()) / 1000);
        node.put("expiresIn", expiresIn);
        node.put("generationTime", authorization.generationTime);
        node.put("expirationTime", authorization.expirationTime);
        if (authorization.editTime != null) node.put("editTime", authorization.editTime);
        return node;
    }

    /**
     * The details as AuthDetail reads them: an XML element with the title and description
     * attributes and a details child of detail elements (headline attribute, the value as text).
     * Details kept as plain text are put in one detail.
     */
    private static String details(BankData.Authorization authorization) {
        if (authorization.details != null && authorization.details.startsWith("<")) {
            return authorization.details;
        }
        StringBuilder xml = new StringBuilder("<authorization title=\"")
                .append(xml(AuthType.valueOf(authorization.type).getName()))
                .append("\" description=\"").append(xml(authorization.generationTime.replace('T', ' '))).append("\"><details>");
        if (authorization.amount != null) {
            xml.append("<detail headline=\"Kwota:\" style=\"bold:true;bigger:true\">")
                    .append(BankData.amount(authorization.amount)).append(" PLN</detail>");
        }
        if (authorization.merchant != null) {
            xml.append("<detail headline=\"Odbiorca:\">").append(xml(authorization.merchant)).append("</detail>");
        }
        if (authorization.details != null) {
            xml.append("<detail headline=\"Opis:\">").append(xml(authorization.details)).append("</detail>");
        }
        return xml.append("</details></authorization>").toString();
    }

    private static String xml(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** A PENDING login authorization (5 minutes) for the customer with this login; its id, or null. */
    static String webLogin(BankData data, String login) {
        for (BankData.Customer customer : data.customers) {
            if (customer.login.equalsIgnoreCase(login)) {
                BankData.Authorization authorization = new BankData.Authorization();
                authorization.authId = GatewayCrypto.randomHex(16);
                authorization.type = AuthType.LOGIN.name();
                authorization.authorizationMethod = "PIN";
                authorization.details = "Logowanie do bankowości internetowej";
                authorization.generationTime = BankData.now();
                authorization.expireIn(5 * 60);
                customer.authorizations.add(authorization);
                return authorization.authId;
            }
        }
        return null;
    }

    /** A notice the bank sends the customer with this login (unread, dated now); its id, or null for an unknown login. */
    static String notice(BankData data, String login, String title, String text) {
        for (BankData.Customer customer : data.customers) {
            if (customer.login.equalsIgnoreCase(login)) {
                BankData.Notice notice = new BankData.Notice();
                notice.noticeId = "N-" + GatewayCrypto.randomHex(8);
                notice.title = title;
                notice.message = notice.shortMessage = text;
                notice.generationTime = BankData.now();
                customer.notices.add(notice);
                return notice.noticeId;
            }
        }
        return null;
    }

    /**
     * The data of the push the bank sends the customer's paired devices about a pending
     * authorization (FirebaseNotificationService reads it): a BLIK payment as BLIK_AUTH with the
     * authorization encrypted to the device's key, any other as AUTH. One map per device.
     */
    static List<java.util.Map<String, String>> authorizationPushes(BankData data, String authId) throws Exception {
        List<java.util.Map<String, String>> pushes = new ArrayList<>();
        for (BankData.Customer customer : data.customers) {
            for (BankData.Authorization authorization : customer.authorizations) {
                if (!authorization.authId.equals(authId)) continue;
                for (BankData.Profile profile : data.profiles.values()) {
                    if (!customer.customerId.equals(profile.customerId) || !"ACTIVE".equals(profile.state)) continue;
                    ObjectNode call = BankData.JSON.createObjectNode();
                    call.put("actionType", authorization.blikCode != null ? "BLIK_AUTH" : "AUTH");
                    call.putObject("actionParams").put("encryptedAuth",
                            GatewayCrypto.encrypt(BankData.JSON.writeValueAsString(auth(authorization)), profile.devicePublicKey));
                    java.util.Map<String, String> push = new java.util.LinkedHashMap<>();
                    push.put("localProfileId", profile.localProfileId);
                    push.put("title", AuthType.valueOf(authorization.type).getName());
                    push.put("body", authorization.details);
                    push.put("fcmActionCall", BankData.JSON.writeValueAsString(call));
                    pushes.add(push);
                }
            }
        }
        return pushes;
    }

    static BankData.Authorization authorization(Call call, String authId) {
        for (BankData.Authorization authorization : call.customer.authorizations) {
            if (authorization.authId.equals(authId)) {
                return authorization;
            }
        }
        return null;
    }

    /** ENC array of the pending authorizations, the app opens the first. */
    static Reply getAuthorizations(Call call) {
        if (call.customer == null) {
            return Reply.result("PROFILE_NOT_FOUND");
        }
        ArrayNode list = BankData.JSON.createArrayNode();
        for (BankData.Authorization authorization : call.customer.authorizations) {
            expire(authorization);
            if ("PENDING".equals(authorization.state)) list.add(auth(authorization));
        }
        return Reply.encrypted(list);
    }

    static Reply getAuthorization(Call call) {
        BankData.Authorization authorization = authorization(call, call.get("authId"));
        return authorization == null ? Reply.result("AUTH_NOT_FOUND") : Reply.encrypted(auth(authorization));
    }

    /** ENC HistAuthHolder{moreAuths, auths}: the settled authorizations, newest first, from offset. */
    static Reply getAuthorizationsHistory(Call call) {
        List<BankData.Authorization> settled = new ArrayList<>();
        for (BankData.Authorization authorization : call.customer.authorizations) {
            expire(authorization);
            if (!"PENDING".equals(authorization.state)) settled.add(0, authorization);
        }
        int offset = parseInt(call.get("offset"));
        ArrayNode auths = BankData.JSON.createArrayNode();
        for (int i = offset; i < Math.min(settled.size(), offset + AUTHORIZATIONS_PAGE); i++) {
            auths.add(auth(settled.get(i)));
        }
        ObjectNode holder = BankData.JSON.createObjectNode();
        holder.put("moreAuths", offset + AUTHORIZATIONS_PAGE < settled.size());
        holder.set("auths", auths);
        return Reply.encrypted(holder);
    }

    /** state is State.value: 2 accepts (PIN checked for PIN authorizations), 3 declines, 6 times out. */
    static Reply changeAuthorizationState(Call call) {
        BankData.Authorization authorization = authorization(call, call.get("authId"));
        if (authorization == null) {
            return Reply.result("AUTH_NOT_FOUND");
        }
        expire(authorization);
        if ("TIMEOUT".equals(authorization.state)) {
            return Reply.result("AUTHORIZATION_TIMEOUT");
        }
        if (!"PENDING".equals(authorization.state)) {
            return Reply.result("CHANGE_AUTH_STATE_ERROR");
        }
        String state = call.get("state");
        if ("3".equals(state)) {
            authorization.state = "DECLINED";
            authorization.editTime = BankData.now();
            return Reply.result("CHANGE_AUTH_STATE_DECLINED");
        }
        if ("6".equals(state)) {
            // the app's countdown ran out first: the authorization times out as the bank's own expiry does
            authorization.state = "TIMEOUT";
            authorization.editTime = BankData.now();
            return Reply.result("AUTHORIZATION_TIMEOUT");
        }
        if (!"2".equals(state)) {
            return Reply.result("WRONG_INPUT");
        }
        if ("PIN".equals(authorization.authorizationMethod)) {
            Reply refused = BankGateway.checkPin(call, call.get("pin"));
            if (refused != null) {
                return refused;
            }
        }
        authorization.editTime = BankData.now();
        String refusal = authorization.blikCode == null ? null : BlikOperations.settle(call, authorization);
        if (refusal != null) {
            authorization.state = "ERROR";
            return Reply.result(refusal);
        }
        authorization.state = "SUCCESS";
        return Reply.result("CHANGE_AUTH_STATE_OK");
    }

    // ---- notices (MobileNoticeDTO{noticeId, title, message, shortMessage, login, system, generationTime, displayTime, noticeType})

    private static ObjectNode notice(Call call, BankData.Notice notice) {
        ObjectNode node = BankData.JSON.createObjectNode();
        node.put("noticeId", notice.noticeId);
        node.put("title", notice.title);
        node.put("message", notice.message);
        node.put("shortMessage", notice.shortMessage);
        node.put("login", call.customer.login);
        node.put("system", call.customer.system);
        node.put("generationTime", notice.generationTime);
        // the app shows a notice without a display time as unread
        if (notice.read) node.put("displayTime", notice.displayTime != null ? notice.displayTime : notice.generationTime);
        node.put("noticeType", notice.noticeType);
        return node;
    }

    /** ENC GetNoticesResponse{notices, lastPage}: newest first, a page from offset. */
    static Reply getNotices(Call call) {
        List<BankData.Notice> notices = new ArrayList<>(call.customer.notices);
        notices.sort((a, b) -> b.generationTime.compareTo(a.generationTime));
        int offset = parseInt(call.get("offset"));
        ArrayNode page = BankData.JSON.createArrayNode();
        for (int i = offset; i < Math.min(notices.size(), offset + NOTICES_PAGE); i++) {
            page.add(notice(call, notices.get(i)));
        }
        ObjectNode response = BankData.JSON.createObjectNode();
        response.set("notices", page);
        response.put("lastPage", offset + NOTICES_PAGE >= notices.size());
        return Reply.encrypted(response);
    }

    /** ENC GetNoticeResponse{notice}; reading it marks it read. */
    static Reply getNotice(Call call) {
        for (BankData.Notice notice : call.customer.notices) {
            if (notice.noticeId.equals(call.get("noticeId"))) {
                if (!notice.read) notice.displayTime = BankData.now();
                notice.read = true;
                return Reply.encrypted(BankData.JSON.createObjectNode().set("notice", notice(call, notice)));
            }
        }
        return Reply.result("NOTICE_NOT_FOUND");
    }

    // ---- before login

    /** PLAIN AppVersionStatus name from UserVersionInfo.appVersion against the configured versions. */
    static Reply getAppVersion(Call call) throws Exception {
        String latest = call.data.settings.latestAppVersion;
        if (latest == null) {
            return Reply.result("LATEST_APPLICATION_VERSION_NOT_FOUND");
        }
        String version = call.json("userVersionInfo").path("appVersion").asText("0");
        String minimum = call.data.settings.minimumAppVersion;
        if (minimum != null && compareVersions(version, minimum) < 0) {
            return Reply.plain("NECESSARY");
        }
        return Reply.plain(compareVersions(version, latest) < 0 ? "RECOMMENDED" : "UP_TO_DATE");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parseInt(x[i]) : 0, i < y.length ? parseInt(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    /** PLAIN GetNoveltiesResponse{novelties}: the active novelties among the ids asked for. */
    static Reply getNovelties(Call call) throws Exception {
        JsonNode ids = call.json("getNoveltiesRequest").path("noveltiesIds");
        ArrayNode found = BankData.JSON.createArrayNode();
        for (JsonNode novelty : call.data.novelties) {
            boolean asked = false;
            for (JsonNode id : ids) {
                asked |= id.asText().equals(novelty.path("id").asText());
            }
            if (asked && novelty.path("active").asBoolean()) found.add(novelty);
        }
        return Reply.plain(BankData.JSON.writeValueAsString(BankData.JSON.createObjectNode().set("novelties", found)));
    }

    static int parseInt(String text) {
        try {
            return text == null ? 0 : Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
