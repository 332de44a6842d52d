/*
 * Stand-in for the app's REST API (restaurantapplication-api), whose server is not here. It
 * implements the contract in ../shared/API.md on in-memory data loaded from a JSON data file
 * (stubs/api/donnees.json by default): accounts with their company's subsidy and allowance per
 * meal time, restaurants, vendors, meals served per seller, meal time and day with their stock,
 * ordering windows, wallets, orders with how each was paid, sessions. Every answer is computed
 * from that data and from the request. Mobile money goes to an Operateur, whose stand-in never pays.
 */
package restaurantapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServeurApi {
    public static final String BASE = "/restaurantapplication-api";
    private static final String[] MOIS = {"Janvier", "Février", "Mars", "Avril", "Mai", "Juin", "Juillet",
            "Août", "Septembre", "Octobre", "Novembre", "Décembre"};
    private static final DateTimeFormatter JOUR = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter HEURE = DateTimeFormatter.ofPattern("HH:mm");

    private final HttpServer http;
    private JSONObject donnees;
    private final Map<String, Integer> sessions = new HashMap<>();
    private final Map<Integer, JSONObject> paiementsEnAttente = new HashMap<>();
    private final List<String> boiteEnvoi = new ArrayList<>();
    private Operateur operateur = Operateur.IMPAYE;

    /** Starts the stand-in on 127.0.0.1:port (0: any free port) with the data of the given JSON text. */
    public ServeurApi(int port, String json) throws IOException, JSONException {
        charger(json);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE + "/", this::traiter);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** The data file named by the system property skanresto.api.data, else stubs/api/donnees.json. */
    public static String donneesParDefaut() throws IOException {
        return Files.readString(Path.of(System.getProperty("skanresto.api.data", "stubs/api/donnees.json")));
    }

    /** The base URL the app's Constant.APIURL must name. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE;
    }

    public void arreter() {
        http.stop(0);
    }

    /** Replaces all the data (and drops sessions, pending payments and mails). */
    public synchronized void charger(String json) throws JSONException {
        donnees = new JSONObject(json);
        sessions.clear();
        paiementsEnAttente.clear();
        boiteEnvoi.clear();
    }

    /** The live data, as the data file lays it out. */
    public synchronized JSONObject donnees() {
        return donnees;
    }

    /** The mails sent, one string each. */
    public synchronized List<String> boiteEnvoi() {
        return new ArrayList<>(boiteEnvoi);
    }

    public synchronized void setOperateur(Operateur operateur) {
        this.operateur = operateur;
    }

    /** A refusal that answers HTTP 400 with {statut: 1, donnee: message}. */
    private static class Refus extends RuntimeException {
        final int code;
        final Map<String, Object> corps = new HashMap<>();

        Refus(int code, String message) {
            super(message);
            this.code = code;
            corps.put("statut", 1);
            corps.put("donnee", message);
        }
    }

    private void traiter(HttpExchange echange) throws IOException {
        int code = 200;
        String reponse;
        String contentType = "application/json; charset=utf-8";
        byte[] octets = null;
        try {
            String chemin = echange.getRequestURI().getPath().substring(BASE.length());
            String[] parties = chemin.substring(1).split("/");
            Map<String, String> requete = new HashMap<>();
            String query = echange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String paire : query.split("&")) {
                    String[] cv = paire.split("=", 2);
                    requete.put(cv[0], cv.length > 1 ? URLDecoder.decode(cv[1], StandardCharsets.UTF_8) : "");
                }
            }
            JSONObject corps = lireCorps(echange.getRequestBody());
            synchronized (this) {
                if (parties[0].equals("fichier")) {
                    octets = fichier(parties[1]);
                    contentType = "image/png";
                    reponse = null;
                } else if (!parties[0].equals("mobile") || parties.length < 2) {
                    throw new Refus(404, "Ressource introuvable");
                } else {
                    reponse = mobile(parties, requete, corps, echange.getRequestHeaders().getFirst("Authorization"));
                }
            }
        } catch (Refus refus) {
            code = refus.code;
            reponse = new JSONObject(refus.corps).toString();
        } catch (JSONException | RuntimeException e) {
            code = 400;
            Map<String, Object> corps = new HashMap<>();
            corps.put("statut", 1);
            corps.put("donnee", "Requête invalide : " + e.getMessage());
            reponse = new JSONObject(corps).toString();
        }
        if (octets == null) {
            octets = reponse.getBytes(StandardCharsets.UTF_8);
        }
        echange.getResponseHeaders().set("Content-Type", contentType);
        echange.sendResponseHeaders(code, octets.length);
        try (OutputStream sortie = echange.getResponseBody()) {
            sortie.write(octets);
        }
    }

    private static JSONObject lireCorps(InputStream entree) throws IOException, JSONException {
        String texte = new String(entree.readAllBytes(), StandardCharsets.UTF_8).trim();
        return texte.isEmpty() ? new JSONObject() : new JSONObject(texte);
    }

    private static String succes(Object donnee) throws JSONException {
        return new JSONObject().put("statut", 0).put("donnee", donnee).toString();
    }

    private static String resultat(String titre, String message) throws JSONException {
        return succes(new JSONObject().put("titre", titre).put("message", message));
    }

    /** A refusal the app reads from donnee.message in an HTTP 200 answer. */
    private static String echec(String message) throws JSONException {
        return new JSONObject().put("statut", 1).put("donnee", new JSONObject().put("message", message)).toString();
    }

    private String mobile(String[] p, Map<String, String> requete, JSONObject corps, String autorisation) throws JSONException {
        String action = p[1];
        if (action.equals("connexion")) {
            return connexion(corps);
        }
        if (action.equals("reinitialiserpassword")) {
            return reinitialiser(corps);
        }
        Integer utilisateurId = null;
        if (autorisation != null && autorisation.startsWith("Bearer ")) {
            utilisateurId = sessions.get(autorisation.substring(7));
        }
        if (utilisateurId == null) {
            throw new Refus(401, "Session expirée, veuillez vous reconnecter");
        }
        JSONObject u = trouver("utilisateurs", "id", utilisateurId);
        switch (action) {
            case "modifiermotdepasse":
                return modifierMotDePasse(u, corps);
            case "rechercherrestauratrices":
                return succes(liste("restaurants", "nom"));
            case "recherchervendeurs":
                return succes(liste("vendeuses", "nomPrenoms"));
            case "recherchermenuparrestaurantpardate":
                return succes(menu("restaurantId", Integer.parseInt(p[2]), p[3], date(requete.get("date"))));
            case "recherchermenuparvendeuseparinstantpardate":
                return succes(menu("vendeuseId", Integer.parseInt(p[2]), p[3], date(requete.get("date"))));
            case "rechercherintervalcommandeparrestaurantpardate":
                return succes(horaire("restaurantId", Integer.parseInt(p[2]), p[3]));
            case "rechercherintervalcommandeparvendeusepardate":
                return succes(horaire("vendeuseId", Integer.parseInt(p[2]), p[3]));
            case "rechercherforfaitrestantpardate":
                return forfait(u, p[2], date(requete.get("date")));
            case "enregistrerCommande":
                return enregistrerCommande(u, corps);
            case "verifierstatutpaiement":
                return verifierPaiement(u);
            case "rechargerportefeuille":
                return recharger(u, corps);
            case "recherchersoldeportefeuille":
                // A number with a decimal point: the app reads it as a double.
                return "{\"statut\":0,\"donnee\":" + (double) u.optInt("solde") + "}";
            case "rechercherhistoriquetransactionsportefeuille":
                return succes(transactions(u));
            case "rechercherhistoriquecommandes":
                return succes(historique(u, Integer.parseInt(p[2])));
            case "validercommande":
                return validerCommande(u, corps.getJSONArray("liste"));
            case "rechercherconsomationsparmois":
                return succes(consommationsParMois(u, Integer.parseInt(p[2])));
            case "rechercherinfoconsjouretmoiscourrent":
                return succes(infoConsommation(u, Integer.parseInt(p[2])));
            default:
                throw new Refus(404, "Ressource introuvable");
        }
    }

    // ---- data helpers ----

    private JSONArray tableau(String nom) throws JSONException {
        if (!donnees.has(nom)) {
            donnees.put(nom, new JSONArray());
        }
        return donnees.getJSONArray(nom);
    }

    private JSONObject trouver(String table, String cle, Object valeur) throws JSONException {
        JSONArray t = tableau(table);
        for (int i = 0; i < t.length(); i++) {
            if (String.valueOf(t.getJSONObject(i).opt(cle)).equalsIgnoreCase(String.valueOf(valeur))) {
                return t.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject entreprise(JSONObject u) throws JSONException {
        return u.has("entrepriseId") ? trouver("entreprises", "id", u.getInt("entrepriseId")) : null;
    }

    /** yyyy-MM-dd or dd-MM-yyyy (the app sends both); no date means today. */
    static LocalDate date(String texte) {
        if (texte == null || texte.isEmpty()) {
            return LocalDate.now();
        }
        if (texte.matches("\\d{2}-\\d{2}-\\d{4}")) {
            return LocalDate.parse(texte, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        }
        return LocalDate.parse(texte);
    }

    private int prochainId(String table) throws JSONException {
        int max = 0;
        JSONArray t = tableau(table);
        for (int i = 0; i < t.length(); i++) {
            max = Math.max(max, t.getJSONObject(i).getInt("id"));
        }
        return max + 1;
    }

    // ---- accounts ----

    private String connexion(JSONObject corps) throws JSONException {
        JSONObject u = trouver("utilisateurs", "email", corps.optString("email").trim());
        if (u == null || !u.getString("password").equals(corps.optString("password"))) {
            throw new Refus(400, "Adresse mail ou mot de passe incorrect");
        }
        String jeton = UUID.randomUUID().toString();
        sessions.put(jeton, u.getInt("id"));
        JSONObject e = entreprise(u);
        JSONObject user = new JSONObject()
                .put("id", u.getInt("id"))
                .put("nom", u.optString("nom"))
                .put("prenoms", u.optString("prenoms"))
                .put("email", u.getString("email"))
                .put("matricule", u.optString("matricule"))
                .put("entrepriseId", e == null ? 0 : e.getInt("id"))
                .put("associeEntreprise", e != null)
                .put("modePrelevement", u.optString("modePrelevement"));
        return succes(new JSONObject().put("mobileSessionId", jeton).put("user", user));
    }

    private String reinitialiser(JSONObject corps) throws JSONException {
        JSONObject u = trouver("utilisateurs", "email", corps.optString("email").trim());
        if (u == null) {
            throw new Refus(400, "Aucun compte ne correspond à cette adresse mail");
        }
        String nouveau = UUID.randomUUID().toString().substring(0, 8);
        u.put("password", nouveau);
        boiteEnvoi.add(u.getString("email") + " : votre nouveau mot de passe est " + nouveau);
        System.out.println("[stand-in API] mail to " + u.getString("email") + ": new password " + nouveau);
        return succes("Un nouveau mot de passe vous a été envoyé par mail");
    }

    private String modifierMotDePasse(JSONObject u, JSONObject corps) throws JSONException {
        if (!u.getString("password").equals(corps.optString("password"))) {
            throw new Refus(400, "Le mot de passe actuel est incorrect");
        }
        String nouveau = corps.optString("newPassword");
        if (nouveau.isEmpty() || !nouveau.equals(corps.optString("passwordConfirm"))) {
            throw new Refus(400, "Les deux mots de passe sont différents");
        }
        u.put("password", nouveau);
        return succes("Mot de passe modifié");
    }

    // ---- sellers and menus ----

    private JSONArray liste(String table, String nom) throws JSONException {
        JSONArray t = tableau(table);
        JSONArray resultat = new JSONArray();
        for (int i = 0; i < t.length(); i++) {
            JSONObject o = t.getJSONObject(i);
            resultat.put(new JSONObject().put("id", o.getInt("id")).put(nom, o.getString(nom))
                    .put("visuelId", o.optInt("visuelId")));
        }
        return resultat;
    }

    /** Menu entries of that seller at that instant on that day (an entry with no date: every day). */
    private List<JSONObject> entreesMenu(String vendeur, int vendeurId, String instant, LocalDate jour) throws JSONException {
        List<JSONObject> entrees = new ArrayList<>();
        JSONArray menus = tableau("menus");
        for (int i = 0; i < menus.length(); i++) {
            JSONObject m = menus.getJSONObject(i);
            if (m.optInt(vendeur, -1) == vendeurId && m.getString("instant").equals(instant)
                    && (!m.has("date") || date(m.getString("date")).equals(jour))) {
                entrees.add(m);
            }
        }
        return entrees;
    }

    private JSONArray menu(String vendeur, int vendeurId, String instant, LocalDate jour) throws JSONException {
        JSONArray resultat = new JSONArray();
        for (JSONObject m : entreesMenu(vendeur, vendeurId, instant, jour)) {
            JSONObject repas = trouver("repas", "id", m.getInt("repasId"));
            JSONObject r = new JSONObject().put("id", repas.getInt("id")).put("designation", repas.getString("designation"))
                    .put("prix", repas.getInt("prix")).put("instant", instant);
            if (repas.optInt("visuelId") != 0) {
                r.put("image", new JSONObject().put("id", repas.getInt("visuelId")));
            }
            resultat.put(r);
        }
        return resultat;
    }

    private JSONObject horaire(String vendeur, int vendeurId, String instant) throws JSONException {
        JSONArray horaires = tableau("horaires");
        for (int i = 0; i < horaires.length(); i++) {
            JSONObject h = horaires.getJSONObject(i);
            if (h.optInt(vendeur, -1) == vendeurId && h.getString("instant").equals(instant)) {
                return new JSONObject().put("heureDebutFormater", h.getString("debut")).put("heureFinFormater", h.getString("fin"));
            }
        }
        throw new Refus(400, "Aucune plage de commande pour ce moment");
    }

    /** Quantity of that meal already ordered from that seller at that instant on that day. */
    private int vendu(String vendeur, int vendeurId, String instant, LocalDate jour, int repasId) throws JSONException {
        int total = 0;
        JSONArray commandes = tableau("commandes");
        for (int i = 0; i < commandes.length(); i++) {
            JSONObject c = commandes.getJSONObject(i);
            if (c.optInt(vendeur, -1) == vendeurId && c.getString("instant").equals(instant)
                    && date(c.getString("date")).equals(jour)) {
                JSONArray lignes = c.getJSONArray("lignes");
                for (int j = 0; j < lignes.length(); j++) {
                    if (lignes.getJSONObject(j).getInt("repasId") == repasId) {
                        total += lignes.getJSONObject(j).getInt("quantite");
                    }
                }
            }
        }
        return total;
    }

    // ---- subsidy and allowance ----

    /** The company allowance left to the user for that day and instant. */
    private int forfaitRestant(JSONObject u, JSONObject entreprise, String instant, LocalDate jour) throws JSONException {
        int restant = entreprise.getJSONObject("forfaits").optInt(instant);
        JSONArray commandes = tableau("commandes");
        for (int i = 0; i < commandes.length(); i++) {
            JSONObject c = commandes.getJSONObject(i);
            if (c.getInt("utilisateurId") == u.getInt("id") && c.getString("instant").equals(instant)
                    && date(c.getString("date")).equals(jour)) {
                restant -= c.optInt("salaire");
            }
        }
        return Math.max(restant, 0);
    }

    private String forfait(JSONObject u, String instant, LocalDate jour) throws JSONException {
        JSONObject e = entreprise(u);
        if (e == null) {
            Refus refus = new Refus(400, "Vous n'êtes rattaché à aucune entreprise");
            refus.corps.put("montant", 0);
            throw refus;
        }
        return succes(new JSONObject().put("subvention", e.getInt("subvention"))
                .put("typeSubvention", e.getString("typeSubvention"))
                .put("montant", forfaitRestant(u, e, instant, jour)));
    }

    // ---- orders and payments ----

    private String enregistrerCommande(JSONObject u, JSONObject corps) throws JSONException {
        String vendeur = corps.has("restaurantId") && !corps.isNull("restaurantId") ? "restaurantId" : "vendeuseId";
        int vendeurId = corps.getInt(vendeur);
        String instant = corps.getString("instant");
        LocalDate jour = date(corps.optString("date"));
        JSONArray demandes = corps.getJSONArray("commandes");
        if (demandes.length() == 0) {
            return echec("Aucun repas dans la commande");
        }
        int total = 0;
        JSONArray lignes = new JSONArray();
        for (int i = 0; i < demandes.length(); i++) {
            int repasId = demandes.getJSONObject(i).getInt("repasId");
            int quantite = demandes.getJSONObject(i).getInt("quantite");
            JSONObject repas = trouver("repas", "id", repasId);
            JSONObject entree = null;
            for (JSONObject m : entreesMenu(vendeur, vendeurId, instant, jour)) {
                if (m.getInt("repasId") == repasId) {
                    entree = m;
                }
            }
            if (entree == null || quantite < 1
                    || quantite > entree.getInt("stock") - vendu(vendeur, vendeurId, instant, jour, repasId)) {
                return resultat("REPASINDISPONIBLE", "Quantité indisponible : " + (repas == null ? repasId : repas.getString("designation")));
            }
            total += repas.getInt("prix") * quantite;
            lignes.put(new JSONObject().put("repasId", repasId).put("quantite", quantite)
                    .put("prix", repas.getInt("prix")).put("statut", "ATTENTE"));
        }

        JSONObject e = entreprise(u);
        int subvention = 0;
        int salaire = 0;
        if (e != null) {
            if (corps.optBoolean("utiliserSubvention")) {
                subvention = e.getString("typeSubvention").equals("POURCENTAGE")
                        ? total * e.getInt("subvention") / 100 : e.getInt("subvention");
                subvention = Math.min(subvention, total);
            }
            salaire = Math.min(total - subvention, forfaitRestant(u, e, instant, jour));
        }
        int aPayer = total - subvention - salaire;
        String mode = corps.optString("modePaiement");
        JSONObject commande = new JSONObject().put("utilisateurId", u.getInt("id")).put(vendeur, vendeurId)
                .put("instant", instant).put("date", jour.toString()).put("lignes", lignes).put("total", total)
                .put("subvention", subvention).put("salaire", salaire).put("portefeuille", 0).put("mobileMoney", 0)
                .put("modePaiement", aPayer == 0 ? "" : mode);
        if (aPayer == 0) {
            stocker(commande);
            return resultat("CONFIRMATION", "Commande enregistrée");
        }
        switch (mode) {
            case "PORTEFEUILLE":
                if (u.optInt("solde") < aPayer) {
                    return resultat("ECHEC_PAIEMENT", "Solde insuffisant");
                }
                u.put("solde", u.optInt("solde") - aPayer);
                transaction(u, "DEBIT", "PORTEFEUILLE", aPayer);
                stocker(commande.put("portefeuille", aPayer));
                return resultat("CONFIRMATION", "Commande enregistrée");
            case "OM_SKAN":
            case "MOMO_SKAN":
                return payerMobile(u, new JSONObject().put("commande", commande.put("mobileMoney", aPayer)), corps, aPayer);
            default:
                return echec("Choisissez un moyen de paiement");
        }
    }

    /** OM_SKAN asks the operator at once; MOMO_SKAN waits for the user's approval (polled). */
    private String payerMobile(JSONObject u, JSONObject paiement, JSONObject corps, int montant) throws JSONException {
        paiement.put("mode", corps.getString("modePaiement")).put("numero", corps.optString("numeroPaiement"))
                .put("code", corps.optString("token")).put("montant", montant);
        if (paiement.getString("mode").equals("MOMO_SKAN")) {
            paiementsEnAttente.put(u.getInt("id"), paiement);
            return resultat("EN_ATTENTE", "Validez le paiement sur votre téléphone");
        }
        return conclure(u, paiement);
    }

    private String conclure(JSONObject u, JSONObject paiement) throws JSONException {
        paiementsEnAttente.remove(u.getInt("id"));
        if (!operateur.payer(paiement.getString("mode"), paiement.getString("numero"), paiement.getString("code"),
                paiement.getInt("montant"))) {
            return resultat("ECHEC_PAIEMENT", "Le paiement n'a pas abouti");
        }
        if (paiement.has("commande")) {
            stocker(paiement.getJSONObject("commande"));
            return resultat("CONFIRMATION", "Commande enregistrée");
        }
        u.put("solde", u.optInt("solde") + paiement.getInt("montant"));
        transaction(u, "CREDIT", paiement.getString("mode"), paiement.getInt("montant"));
        return resultat("CONFIRMATION", "Rechargement effectué");
    }

    private String verifierPaiement(JSONObject u) throws JSONException {
        JSONObject paiement = paiementsEnAttente.get(u.getInt("id"));
        if (paiement == null) {
            return echec("Aucun paiement en attente");
        }
        return conclure(u, paiement);
    }

    private String recharger(JSONObject u, JSONObject corps) throws JSONException {
        int montant;
        try {
            montant = Integer.parseInt(corps.optString("montant").trim());
        } catch (NumberFormatException e) {
            montant = 0;
        }
        if (montant <= 0) {
            throw new Refus(400, "Montant invalide");
        }
        String mode = corps.optString("modePaiement");
        if (!mode.equals("OM_SKAN") && !mode.equals("MOMO_SKAN")) {
            return echec("Choisissez un opérateur");
        }
        return payerMobile(u, new JSONObject(), corps, montant);
    }

    private void stocker(JSONObject commande) throws JSONException {
        LocalDateTime maintenant = LocalDateTime.now();
        commande.put("id", prochainId("commandes")).put("jour", maintenant.toLocalDate().toString())
                .put("heure", maintenant.format(HEURE));
        tableau("commandes").put(commande);
    }

    private void transaction(JSONObject u, String action, String mode, int montant) throws JSONException {
        tableau("transactions").put(new JSONObject().put("utilisateurId", u.getInt("id")).put("action", action)
                .put("mode", mode).put("montant", montant).put("date", LocalDateTime.now().withNano(0).toString()));
    }

    // ---- history ----

    /** The user's entries of a table, newest first (by the given date fields, then by place in the table). */
    private List<JSONObject> duPlusRecent(JSONObject u, String table, String... champsDate) throws JSONException {
        List<JSONObject> resultat = new ArrayList<>();
        JSONArray t = tableau(table);
        for (int i = t.length() - 1; i >= 0; i--) {
            if (t.getJSONObject(i).getInt("utilisateurId") == u.getInt("id")) {
                resultat.add(t.getJSONObject(i));
            }
        }
        resultat.sort((a, b) -> {
            String da = "";
            String db = "";
            for (String champ : champsDate) {
                da += a.optString(champ) + " ";
                db += b.optString(champ) + " ";
            }
            return db.compareTo(da);
        });
        return resultat;
    }

    private JSONArray transactions(JSONObject u) throws JSONException {
        JSONArray resultat = new JSONArray();
        for (JSONObject t : duPlusRecent(u, "transactions", "date")) {
            LocalDateTime quand = LocalDateTime.parse(t.getString("date"));
            resultat.put(new JSONObject().put("action", t.getString("action"))
                    .put("date", quand.format(JOUR) + " " + quand.format(HEURE))
                    .put("mode", t.getString("mode")).put("montant", t.getInt("montant")));
        }
        return resultat;
    }

    private JSONArray historique(JSONObject u, int nombre) throws JSONException {
        JSONArray resultat = new JSONArray();
        for (JSONObject c : duPlusRecent(u, "commandes", "jour", "heure")) {
            JSONArray lignes = c.getJSONArray("lignes");
            for (int j = 0; j < lignes.length() && resultat.length() < nombre; j++) {
                JSONObject l = lignes.getJSONObject(j);
                JSONObject repas = trouver("repas", "id", l.getInt("repasId"));
                resultat.put(new JSONObject().put("commandeId", c.getInt("id")).put("repasId", l.getInt("repasId"))
                        .put("repas", repas.getString("designation")).put("prix", l.getInt("prix"))
                        .put("quantite", l.getInt("quantite")).put("visuelId", repas.optInt("visuelId"))
                        .put("statut", l.getString("statut"))
                        .put("jourCommande", date(c.getString("jour")).format(JOUR))
                        .put("heureCommande", c.getString("heure"))
                        .put("dateDestination", date(c.getString("date")).format(JOUR)));
            }
        }
        return resultat;
    }

    private String validerCommande(JSONObject u, JSONArray liste) throws JSONException {
        int valides = 0;
        for (int i = 0; i < liste.length(); i++) {
            JSONObject demande = liste.getJSONObject(i);
            JSONObject c = trouver("commandes", "id", demande.getInt("commandeId"));
            if (c == null || c.getInt("utilisateurId") != u.getInt("id")) {
                continue;
            }
            JSONArray lignes = c.getJSONArray("lignes");
            for (int j = 0; j < lignes.length(); j++) {
                JSONObject l = lignes.getJSONObject(j);
                if (l.getInt("repasId") == demande.getInt("repasId") && l.getString("statut").equals("ATTENTE")) {
                    l.put("statut", "VALIDE");
                    valides++;
                }
            }
        }
        if (valides == 0) {
            return echec("Aucune commande en attente à valider");
        }
        return succes(valides + " repas marqués livrés");
    }

    // ---- statistics ----

    private JSONArray consommationsParMois(JSONObject u, int annee) throws JSONException {
        TreeMap<Integer, Integer> parMois = new TreeMap<>();
        for (JSONObject c : duPlusRecent(u, "commandes", "jour")) {
            LocalDate jour = date(c.getString("jour"));
            if (jour.getYear() == annee) {
                parMois.merge(jour.getMonthValue(), c.getInt("total"), Integer::sum);
            }
        }
        JSONArray resultat = new JSONArray();
        for (Map.Entry<Integer, Integer> mois : parMois.entrySet()) {
            resultat.put(new JSONObject().put("mois", mois.getKey()).put("moisString", MOIS[mois.getKey() - 1])
                    .put("consommation", mois.getValue()));
        }
        return resultat;
    }

    private JSONObject infoConsommation(JSONObject u, int annee) throws JSONException {
        LocalDate aujourdhui = LocalDate.now();
        int jourTotal = 0;
        int[] mois = new int[5];
        int[] an = new int[5];
        String[] champs = {"total", "mobileMoney", "portefeuille", "subvention", "salaire"};
        for (JSONObject c : duPlusRecent(u, "commandes", "jour")) {
            LocalDate jour = date(c.getString("jour"));
            if (jour.equals(aujourdhui)) {
                jourTotal += c.getInt("total");
            }
            for (int k = 0; k < champs.length; k++) {
                if (jour.getYear() == aujourdhui.getYear() && jour.getMonth() == aujourdhui.getMonth()) {
                    mois[k] += c.optInt(champs[k]);
                }
                if (jour.getYear() == annee) {
                    an[k] += c.optInt(champs[k]);
                }
            }
        }
        return new JSONObject().put("consoAujourdhui", jourTotal)
                .put("consoMoisCourent", mois[0]).put("consoMobileMoneyMoisCourent", mois[1])
                .put("consoPortefeuille", mois[2]).put("subventionMoisCourent", mois[3])
                .put("montantPrevelerSurSalaireParMois", mois[4])
                .put("consoAnnuelle", an[0]).put("consoMobileMoneyAnnuel", an[1])
                .put("consoPortefeuilleAnnuelle", an[2]).put("subventionAnnuel", an[3])
                .put("montantPrevelerSurSalaireAnnuel", an[4]);
    }

    // ---- pictures ----

    private byte[] fichier(String id) throws JSONException {
        JSONObject fichiers = donnees.optJSONObject("fichiers");
        if (fichiers == null || !fichiers.has(id)) {
            throw new Refus(404, "Fichier introuvable");
        }
        return Base64.getDecoder().decode(fichiers.getString(id));
    }
}
