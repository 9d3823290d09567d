/*
 * Plain data holder for an attestation result, with its nonce, package name, certificate digests,
 * signed statement and error code; Lombok generates accessors, constructors and a builder.
 */
package pl.com.bravivex.mobilenet.client.model.security;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Attestation result together with its signed statement.
 */
@NoArgsConstructor
@AllArgsConstructor
@Data
@Builder
public class Attestation {

    private String nonce;

    private String apkPackageName;

    private String[] apkCertificateDigestSha256;

    private String signedAttestationStatement;

    private String errorCode;

}
