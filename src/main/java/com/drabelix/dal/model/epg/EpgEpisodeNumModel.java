package com.drabelix.dal.model.epg;

public class EpgEpisodeNumModel {
}
