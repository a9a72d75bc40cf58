package com.drabelix.dal.model.teaser;

public enum TeaserItemType {
}
