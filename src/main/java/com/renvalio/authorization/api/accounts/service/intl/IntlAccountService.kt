package com.renvalio.authorization.api.accounts.service.intl
