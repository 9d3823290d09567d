/*
 * Builds encrypted account queries and sends them to a bank through a single forward endpoint.
 * Each method reads the profile DTO and session token from its parameter object. It parses the
 * bank public key stored in that DTO and fills a MessageBuilder with an OPERATION value, the token
 * and fields specific to the call. It then encrypts the message with buildEncryptedMessage and
 * passes it, with the DTO's bank code, to fetchForward on the service from createApiService,
 * returning what executeCall gives back. The single-account lookups add an account number, and the
 * list lookups add the page info serialised with the shared gson mapper. A key or encryption
 * failure is returned to the caller as an ErrorResponse built from the exception, not thrown.
 */
package api;

import app.http.ErrorResponse;
import app.http.ResultCode;
import app.security.RsaCipherUtil;
import json.JsonException;
import pl.com.bravivex.mobilenet.client.model.domain.ResponseInfo;
import pl.com.bravivex.mobilenet.client.model.enums.Operation;
import pl.com.bravivex.mobilenet.client.model.enums.Parameter;
import pl.com.bravivex.mobilenet.model.builder.MessageBuilder;
import pl.com.bravivex.mobilenet.model.dto.ProfileDTO;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountWithVatParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificAccountsParameters;
import pl.com.bravivex.mobilenet.model.parameter.GetSpecificInvestmentAccountsParameters;
import app.crypto.CryptoException;
import errors.KeyEncryptionException;

public final class AccountRequests extends ApiServiceFactory {
    /**
     * Requests one account by number with operation GET_ACCOUNT. The payload is the operation, the
     * token and the account number, with no page info, so only key and crypto failures need
     * catching.
     */
    public final ErrorResponse<ResponseInfo> getAccount(GetAccountParameters getAccountParameters) {
        String json;
        try {
            // Key, bank code and token all come from the same extended profile, so routing and
            // encryption always use one profile's bank data.
            ProfileDTO dto = getAccountParameters.getExtendedProfile().getDto();
            String token = getAccountParameters.getExtendedProfile().getToken();
            // parsePublicKey is evaluated as the argument to publicKey, before any parameter is
            // set. Any checked exception from parsing or encrypting must be one of the caught
            // types, because the method declares no throws. buildEncryptedMessage ends the chain
            // and produces the string that is sent.
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNT.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.ACCOUNT_NUMBER, getAccountParameters.getAccountNumber()).buildEncryptedMessage();
            // On success the executeCall result is returned as is. No status check is made here,
            // unlike the authorization detail requests, which run verifyResponse.
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException e) {
            // Callers get an ErrorResponse here instead of an exception. It is built from this
            // class and the caught exception through e_2.d and paired with ResultCode.OK.
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Same payload shape as getAccount but with operation GET_ACCOUNT_WITH_VAT. The account number
     * is taken directly from the parameters.
     */
    public final ErrorResponse<ResponseInfo> getAccountWithVat(GetAccountWithVatParameters getAccountWithVatParameters) {
        String json;
        try {
            ProfileDTO dto = getAccountWithVatParameters.getExtendedProfile().getDto();
            String token = getAccountWithVatParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNT_WITH_VAT.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.ACCOUNT_NUMBER, getAccountWithVatParameters.getAccountNumber()).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * List request for operation GET_ACCOUNTS_FOR_BLIK. Instead of an account number, it sends the
     * caller's page info object, serialised to a JSON string under PAGE_INFO, so paging follows
     * whatever that object holds.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForBlik(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            // The parameters go in the order operation, token, page info. Every list request in
            // this class uses that order except getAccountsToSetUpInvestment, which puts a
            // currency before the page info.
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_BLIK.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Same as getAccountsForBlik except for the operation, GET_ACCOUNTS_FOR_BLIK_ALIAS. Both take
     * GetSpecificAccountsParameters, so one parameter object can drive either call.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForBlikAlias(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_BLIK_ALIAS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Lists accounts for operation GET_ACCOUNTS_FOR_DOMESTIC, with the token and the serialised
     * page info as in the other list requests.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForDomestic(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_DOMESTIC.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * The only method here that takes GetAccountsParameters instead of
     * GetSpecificAccountsParameters. It sends GET_ACCOUNTS_FOR_AVAILABLE_FUNDS_SETTINGS with the
     * token and the serialised page info.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForAvailableFunds(GetAccountsParameters getAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getAccountsParameters.getExtendedProfile().getDto();
            String token = getAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_AVAILABLE_FUNDS_SETTINGS.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Sends operation GET_ACCOUNTS_FOR_TOP_UP with the token and the page info serialised by gson.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForTopUp(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_TOP_UP.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * The only list request with a field beyond token and page info. The value from
     * getInvestmentProductCurrency is sent under the INVESTMENT_PROPOSAL_CURRENCY key, before
     * PAGE_INFO, for operation GET_ACCOUNTS_TO_SET_UP_INVESTMENT.
     */
    public final ErrorResponse<ResponseInfo> getAccountsToSetUpInvestment(GetSpecificInvestmentAccountsParameters getSpecificInvestmentAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificInvestmentAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificInvestmentAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_TO_SET_UP_INVESTMENT.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.INVESTMENT_PROPOSAL_CURRENCY, getSpecificInvestmentAccountsParameters.getInvestmentProductCurrency()).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificInvestmentAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Sends GET_SENDER_ACCOUNTS_FOR_OWN_TRANSFER. getOwnTransferSenderAccountsList below has a
     * similar name but sends the VAT transmission operation.
     */
    public final ErrorResponse<ResponseInfo> getOwnTransferSenderAccounts(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_SENDER_ACCOUNTS_FOR_OWN_TRANSFER.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Sends operation GET_ACCOUNTS_FOR_TAX_TRANSFER with the token and the serialised page info.
     */
    public final ErrorResponse<ResponseInfo> getAccountsForTaxTransfer(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_ACCOUNTS_FOR_TAX_TRANSFER.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * Sends operation GET_SENDER_ACCOUNTS_FOR_VAT_TRANSFER with the token and the page info. The
     * VAT transmission variant is the next method.
     */
    public final ErrorResponse<ResponseInfo> getSenderAccountsForEvneLin(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_SENDER_ACCOUNTS_FOR_VAT_TRANSFER.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }

    /**
     * The sender accounts of a VAT transmission: accounts with a VAT account.
     */
    public final ErrorResponse<ResponseInfo> getOwnTransferSenderAccountsList(GetSpecificAccountsParameters getSpecificAccountsParameters) {
        String json;
        try {
            // keeps the JsonException catch below legal
            if (false) {
                throw (JsonException) null;
            }
            ProfileDTO dto = getSpecificAccountsParameters.getExtendedProfile().getDto();
            String token = getSpecificAccountsParameters.getExtendedProfile().getToken();
            // The operation is GET_SENDER_ACCOUNTS_FOR_VAT_TRANSMISSION, which is distinct from
            // the VAT transfer operation sent by getSenderAccountsForEvneLin. The payload is
            // otherwise the same token plus page info.
            json = MessageBuilder.builder().publicKey(RsaCipherUtil.parsePublicKey(dto.getBankPublicKey())).parameter(Parameter.OPERATION, Operation.GET_SENDER_ACCOUNTS_FOR_VAT_TRANSMISSION.getValue()).parameter(Parameter.TOKEN, token).parameter(Parameter.PAGE_INFO, gson.toJson(getSpecificAccountsParameters.getPageInfo())).buildEncryptedMessage();
            return executeCall(createApiService().fetchForward(dto.getBankCode(), json));
        } catch (KeyEncryptionException | CryptoException | JsonException e) {
            return new ErrorResponse<>(android.support.v4.media.e_2.d(AccountRequests.class, e), ResultCode.OK);
        }
    }
}
