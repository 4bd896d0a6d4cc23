-- the title and duty every bss clerk carries

INSERT INTO bss_tbl_title (title_id, title_code, title_name) VALUES (1, '01', '业务员');

INSERT INTO bss_tbl_duty (duty_id) VALUES (1);
