/*
 * Stand-in for the mobile-money operator (OM_SKAN, MOMO_SKAN) behind the app's REST API: a billing
 * service, not rebuilt here. The stand-in API asks it whether a payment went through.
 */
package restaurantapi;

/** The operator that takes a mobile-money payment. */
public interface Operateur {
    /** The stand-in: it never takes a payment, so every payment is unpaid. */
    Operateur IMPAYE = (mode, numero, code, montant) -> false;

    /** Whether the operator took montant from numero (code: the code the user got by USSD). */
    boolean payer(String mode, String numero, String code, int montant);
}
