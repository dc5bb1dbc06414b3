/*
 * STS credential provider built from the OSSInfoBean's key id, secret and security token.
 */
package com.calrora.xixiangyu.oss;

import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;

class TokenProvider extends OSSStsTokenCredentialProvider {

    final OssUploader uploader;

    TokenProvider(OssUploader uploader, String accessKeyId, String accessKeySecret, String securityToken) {
        super(accessKeyId, accessKeySecret, securityToken);
        this.uploader = uploader;
    }

    /**
     * Returns the superclass token unchanged, so the credentials stay those given at construction
     * until initClient builds a new provider.
     */
    @Override
    public OSSFederationToken getFederationToken() {
        return super.getFederationToken();
    }
}
